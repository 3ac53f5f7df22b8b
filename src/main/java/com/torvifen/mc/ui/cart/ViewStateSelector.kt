package com.torvifen.mc.ui.cart

/**
 * Given two view states, it always returns the first and discards the second.
 */
internal class ViewStateSelector private constructor() : Function2<CartViewState, CartViewState, CartViewState> {

    override fun invoke(state1: CartViewState, state2: CartViewState): CartViewState {
        return state1
    }

    companion object {
        internal val instance = ViewStateSelector()
    }
}
