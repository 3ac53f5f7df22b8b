/*
 * Calls refreshOrders on the held orders fragment each time it is invoked.
 */
package unnamed

import com.torvifen.mc.ui.orders.McOrdersFragment

class RefreshOrdersLambda(private val fragment: McOrdersFragment) : () -> Unit {
    override fun invoke() {
        fragment.refreshOrders()
    }
}
