/*
 * Ignores its Unit argument and sends the cart fragment's navigator to login.
 */
package unnamed

import com.torvifen.mc.ui.cart.CartFragment

class NavigateToLoginFunction(private val fragment: CartFragment) : Function1<Unit, Unit> {

    override fun invoke(event: Unit) {
        fragment.navigator.navigateToLogin()
    }
}
