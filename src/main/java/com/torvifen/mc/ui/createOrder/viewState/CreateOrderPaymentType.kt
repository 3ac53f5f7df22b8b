/*
 * Pairs a prepayment type with whether credit is insufficient for it.
 */
package com.torvifen.mc.ui.createOrder.viewState

import com.torvifen.mc.model.mc.McPrepaymentType

data class CreateOrderPaymentType(val type: McPrepaymentType, val insufficientCredit: Boolean)
