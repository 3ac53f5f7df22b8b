/*
 * Sets the captured name on an options view state and keeps the rest. It fits
 * OptionsViewModel.updateViewState.
 */
package unnamed

import com.torvifen.mc.ui.productDetail.option.OptionsViewState

class NameViewStateUpdater(private val name: String) : (OptionsViewState) -> OptionsViewState {
    override fun invoke(state: OptionsViewState) = state.copy(name = name)
}
