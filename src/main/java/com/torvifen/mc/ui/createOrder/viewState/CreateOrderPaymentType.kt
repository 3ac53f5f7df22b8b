package com.torvifen.mc.ui.createOrder.viewState

import com.torvifen.mc.model.mc.McPrepaymentType

/** A way to pay; one the customer lacks the credit for cannot be chosen. */
data class CreateOrderPaymentType(val type: McPrepaymentType, val insufficientCredit: Boolean)
