/*
 * Defines the events an order row can send.
 */
package com.torvifen.mc.ui.orders

class McOrdersAdapter {
    sealed class Event {
        class OpenOrderDetail(val orderId: String) : Event()
        class RetryOrderPayed(val orderId: String) : Event()
    }
}
