/*
 * Order records: an order summary, prepayment types, delivery days, the items of an order to
 * create, and the error codes that creation can return.
 */
package com.torvifen.mc.model.mc

import java.math.BigDecimal

data class McOrder(val id: String, val retryButtonVisible: Boolean, val total: BigDecimal?)

enum class McPrepaymentType { CARD, TS_PAY }

data class DeliveryDay(val date: String)

data class CreateOrder(val items: List<CreateOrderItem>)

data class CreateOrderItem(val rowNumber: Int, val cartItemId: Long)

data class CreateOrderError(val code: CreateOrderErrorCode)

enum class CreateOrderErrorCode { PRODUCT_NOT_AVAILABLE, MINIMUM_AMOUNT_NOT_REACHED, SALES_POINT_CLOSED }
