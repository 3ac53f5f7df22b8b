/*
 * A sealed tree of navigation targets grouped by area; its leaves are objects, or data classes
 * carrying the values Navigator puts into arguments.
 */
package com.torvifen.mc.navigator

sealed class Screen {
    sealed class McScreen : Screen() {
        sealed class ProductsScreen : McScreen() {
            object Search : ProductsScreen()
        }

        sealed class OrdersScreen : McScreen() {
            data class OrderDetail(val orderId: String) : OrdersScreen()
        }
    }

    sealed class FiScreen : Screen() {
        sealed class HomeScreen : FiScreen() {
            data class SalesPointContact(val type: String) : HomeScreen()
        }
    }
}
