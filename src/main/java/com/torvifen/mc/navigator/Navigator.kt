/*
 * Maps each navigation request to a fragment and swaps it into the given container, adding every
 * swap to the back stack. Screen arguments travel as fragment arguments.
 */
package com.torvifen.mc.navigator

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavDirections
import com.torvifen.mc.core.R
import com.torvifen.mc.ui.auth.login.LoginFragment
import com.torvifen.mc.ui.orderDetail.McOrderDetailsFragment
import com.torvifen.mc.ui.orders.McOrdersFragment
import com.torvifen.mc.ui.productDetail.ProductDetailFragment
import com.torvifen.mc.ui.products.search.SearchProductsFragment
import com.torvifen.mc.ui.salesPointDetail.McSalesPointDetailFragment

/** Shows each screen in the activity's container, on the back stack. */
class Navigator(private val activity: FragmentActivity, private val containerId: Int) {

    /**
     * This `when` is exhaustive over the sealed Screen leaves, so a new leaf will not compile
     * until it gets a branch here.
     */
    fun goTo(screen: Screen) = show(when (screen) {
        Screen.McScreen.ProductsScreen.Search -> SearchProductsFragment()
        is Screen.McScreen.OrdersScreen.OrderDetail ->
            McOrderDetailsFragment().withArguments(Bundle().apply { putString("orderId", screen.orderId) })
        is Screen.FiScreen.HomeScreen.SalesPointContact ->
            McSalesPointDetailFragment().withArguments(Bundle().apply { putString("type", screen.type) })
    })

    fun navigate(directions: NavDirections) {
        // Only the cart-to-product action is known; any other id throws IllegalArgumentException,
        // and the arguments pass on unchanged.
        require(directions.actionId == R.id.actionCartToProduct) { "Unknown action ${directions.actionId}" }
        show(ProductDetailFragment().withArguments(directions.arguments))
    }

    fun navigateToLogin() = show(LoginFragment())

    fun navigateToOrderList() = show(McOrdersFragment())

    /**
     * replace removes the current fragment's view, and pressing back restores it. The commit runs
     * later on the main thread.
     */
    fun show(fragment: Fragment) {
        activity.supportFragmentManager.beginTransaction().replace(containerId, fragment).addToBackStack(null).commit()
    }

    private fun Fragment.withArguments(arguments: Bundle) = apply { this.arguments = arguments }
}
