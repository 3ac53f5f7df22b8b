/*
 * Forwards order list, single order and payment retry requests to the API.
 */
package com.torvifen.mc.repository.mc

import com.torvifen.mc.sources.network.mc.McApi

class McOrdersRepository(private val api: McApi) {

    fun getOrders() = api.getOrders()

    fun getOrder(orderId: String) = api.getOrder(orderId)

    fun retryOrderPayed(orderId: String) = api.retryOrderPayed(orderId)
}
