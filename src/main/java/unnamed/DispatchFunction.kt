/*
 * Reactive mapping function whose result comes from the case picked by caseIndex, each case
 * casting target to a different type. Case 0 calls target as a parameterless function returning an
 * observable source, 1 updates the table view state, 2 handles option value events, and any other
 * index asks the products view model for the next page. A target that does not match its case
 * fails with ClassCastException.
 */
package unnamed

import com.torvifen.mc.ui.createOrder.table.TableFragment
import com.torvifen.mc.ui.productDetail.ProductDetailFragment
import com.torvifen.mc.ui.productDetail.ProductDetailOptionValuesAdapter
import com.torvifen.mc.ui.products.products.ProductsFragment
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

// caseIndex selects which target type this mapper serves
class DispatchFunction(private val target: Any, private val caseIndex: Int) : Function<Any, Any> {

    override fun apply(item: Any): Any {
        return when (caseIndex) {
            // The incoming item is ignored here; only the function's result is returned.
            0 -> {
                (target as () -> Any?).invoke() as ObservableSource<*>
            }
            1 -> {
                with(target as TableFragment) {
                    viewModel.updateViewState(TableViewStateUpdater(this))
                }
            }
            2 -> {
                val target = target as ProductDetailFragment
                val event = item as ProductDetailOptionValuesAdapter.Event
                return when (val removeValue = event as? ProductDetailOptionValuesAdapter.Event.RemoveOptionValue) {
                    // Events other than RemoveOptionValue map to an empty observable, so they emit
                    // nothing.
                    null -> Observable.empty<Any>()
                    else -> target.viewModel.updateViewState(ToggleOptionValueAction(removeValue))
                }
            }
            else -> {
                (target as ProductsFragment).viewModel.nextPage()
            }
        }
    }
}
