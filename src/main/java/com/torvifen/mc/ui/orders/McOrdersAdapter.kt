package com.torvifen.mc.ui.orders

/** The orders list's events. */
class McOrdersAdapter {
    sealed class Event {
        class OpenOrderDetail(val orderId: String) : Event()
        class RetryOrderPayed(val orderId: String) : Event()
    }
}
