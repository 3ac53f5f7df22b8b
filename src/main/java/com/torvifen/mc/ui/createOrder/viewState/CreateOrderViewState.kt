package com.torvifen.mc.ui.createOrder.viewState

import java.math.BigDecimal

/** The order being created: the cart's [total], the customer's [note], and whether it is being sent. */
data class CreateOrderViewState(val total: BigDecimal, val note: String? = null, val isLoadingOrder: Boolean = false)
