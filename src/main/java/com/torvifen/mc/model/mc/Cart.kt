/*
 * Records for a cart as the API returns it: its lines with prices, quantities and chosen options,
 * the sales point it belongs to, a variation and an optional minimum order amount.
 */
package com.torvifen.mc.model.mc

import java.math.BigDecimal

/**
 * Amounts are BigDecimal, so prices and fractional quantities stay exact; the sales point,
 * variation and minimum amount may each be null.
 */
data class Cart(
    val items: List<CartItem>,
    val salesPoint: SalesPointInfoForCart?,
    val variation: Variation?,
    val minimumOrderAmount: BigDecimal?
)

/** One cart line: [id] is the line's id, [itemId] the product's. */
data class CartItem(
    val id: Long,
    val itemId: String,
    val skuId: Long?,
    val itemDescription: String,
    val skuDescription: String?,
    val totalPrice: BigDecimal,
    val imageUrl: String?,
    val quantity: BigDecimal,
    val options: List<CartItemOption>,
    val skuOptions: List<CartItemFeature>,
    val stockLevel: BigDecimal?,
    val productChanged: Boolean,
    val productNotAvailable: Boolean
)

data class CartItemOption(val optionValueId: Long, val type: String, val optionValueDescription: String)

data class CartItemFeature(val optionValueId: Long, val optionValueDescription: String)

data class Variation(val type: String, val variation: Int)

enum class LicenseType { MARKETPLACE, MOBILE_COMMERCE, FIDELITY }

data class SalesPointInfoForCart(val name: String, val city: String, val buyFrom: Boolean, val licenseType: LicenseType)

data class SalesPointConfiguration(val idSalesPoint: Long, val iAmBuyingFromIt: Boolean)
