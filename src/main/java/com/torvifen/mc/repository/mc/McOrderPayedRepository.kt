/*
 * Reports an order's payment outcome to the API: either paid, with the customer and prepayment
 * type, or failed.
 */
package com.torvifen.mc.repository.mc

import com.torvifen.mc.model.mc.McPrepaymentType
import com.torvifen.mc.sources.network.mc.McApi

class McOrderPayedRepository(private val api: McApi) {

    fun orderPayed(customerId: Long, orderId: String, prepaymentType: McPrepaymentType) = api.orderPayed(orderId, customerId, prepaymentType)

    fun orderPaymentFailed(orderId: String) = api.orderPaymentFailed(orderId)
}
