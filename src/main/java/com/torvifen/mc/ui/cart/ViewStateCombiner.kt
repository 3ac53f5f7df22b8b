/*
 * Adapts the (isLogged, cart) pair from the combined streams into a CartViewState.
 */
package com.torvifen.mc.ui.cart

import com.torvifen.mc.model.mc.Cart

/**
 * It has a private constructor, so the shared instance below is the only one.
 */
internal class ViewStateCombiner private constructor(): Function2<Boolean, Cart, CartViewState> {

    override fun invoke(t1: Boolean, t2: Cart): CartViewState {
        return t2.toViewState(t1)
    }

    companion object {
        internal val instance = ViewStateCombiner()
    }
}
