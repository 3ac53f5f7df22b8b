/*
 * Returns a copy of the create-order view state with only isLoadingOrder switched to true; the
 * other fields carry over unchanged.
 */
package unnamed

import com.torvifen.mc.ui.createOrder.viewState.CreateOrderViewState

object ClearCreateOrderState : (CreateOrderViewState) -> CreateOrderViewState {
    override fun invoke(state: CreateOrderViewState): CreateOrderViewState {
        return state.copy(
            isLoadingOrder = true
        )
    }
}
