/*
 * Holds the order total with an optional note and an order-loading flag that is off by default.
 */
package com.torvifen.mc.ui.createOrder.viewState

import java.math.BigDecimal

data class CreateOrderViewState(val total: BigDecimal, val note: String? = null, val isLoadingOrder: Boolean = false)
