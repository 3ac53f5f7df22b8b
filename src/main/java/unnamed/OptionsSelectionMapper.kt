/*
 * Reactive mapping function switched by caseIndex: 0 treats target as a one-argument function
 * whose result must be an observable source, any other index updates the options view state.
 */
package unnamed

import com.torvifen.mc.ui.productDetail.option.OptionsFragment
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class OptionsSelectionMapper(private val target: Any, private val caseIndex: Int) : Function<Any?, Any> {
    override fun apply(name: Any?): Any {
        when (caseIndex) {
            0 -> {
                return (target as (Any?) -> Any?).invoke(name) as ObservableSource<*>
            }
            else -> {
                // Non-zero cases need a String input; a null or non-String value throws.
                return (target as OptionsFragment).viewModel.updateViewState(NameViewStateUpdater(name as String))
            }
        }
    }
}
