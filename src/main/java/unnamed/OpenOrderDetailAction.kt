/*
 * Navigates from the orders fragment to the detail screen of the order named in the event. The
 * event must be an OpenOrderDetail, or the cast throws when the action is invoked.
 */
package unnamed

import com.torvifen.mc.navigator.Screen
import com.torvifen.mc.ui.orders.McOrdersAdapter
import com.torvifen.mc.ui.orders.McOrdersFragment

public class OpenOrderDetailAction(
    private val fragment: McOrdersFragment,
    private val event: McOrdersAdapter.Event
) : () -> Unit {

    override fun invoke() {
        fragment.navigator.goTo(Screen.McScreen.OrdersScreen.OrderDetail((event as McOrdersAdapter.Event.OpenOrderDetail).orderId))
    }
}
