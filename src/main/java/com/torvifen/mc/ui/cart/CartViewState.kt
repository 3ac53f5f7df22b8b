/*
 * Holds the cart screen's state and derives from it what each cart row shows. Each flag and
 * display string is recomputed on every read from the stored fields, so a copy with new data needs
 * no extra update.
 */
package com.torvifen.mc.ui.cart

import com.torvifen.mc.model.mc.SalesPointInfoForCart
import com.torvifen.mc.model.mc.Variation
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Kotlin's >= on BigDecimal uses compareTo, so scale does not matter: totals of 12.50 + 7.50 =
 * 20.00 meet a minimum of 20.
 */
data class CartViewState(
        val isLogged: Boolean,
        val items: List<Item>,
        val salesPoint: SalesPointInfoForCart?,
        val variation: Variation?,
        val minimumOrderAmount: BigDecimal?
) {
    /** True with no minimum, or when the lines' total reaches it. */
    val minimumAmountSatisfied: Boolean
        get() = minimumOrderAmount == null || items.fold(BigDecimal.ZERO) { sum, item -> sum + item.totalPrice } >= minimumOrderAmount

    data class Item(
            val cartItemId: Long,
            val itemId: String,
            val skuId: Long?,
            val itemDescription: String,
            val skuDescription: String?,
            val totalPrice: BigDecimal,
            val imageUrl: String?,
            val quantity: BigDecimal,
            val options: List<Option>,
            val skuOptions: List<Feature>,
            val stockLevel: BigDecimal?,
            val cartQuantity: BigDecimal,
            val productChanged: Boolean,
            val productNotAvailable: Boolean
    ) {
        val hasProductError get() = productChanged || productNotAvailable
        /**
         * A null stockLevel means no limit is checked. A stock of 2 against a cart quantity of 3
         * shows the error.
         */
        val cartAvailabilityErrorVisible get() = stockLevel != null && stockLevel < cartQuantity
        val hasError get() = hasProductError || cartAvailabilityErrorVisible
        val skuDescriptionVisible get() = !skuDescription.isNullOrBlank()
        val skuOptionsVisible get() = skuOptions.isNotEmpty()
        /**
         * Option values Red and Large give "Red, Large".
         */
        val skuOptionsDisplay get() = skuOptions.joinToString(", ") { it.optionValueDescription }
        val optionsVisible get() = options.isNotEmpty()
        val optionsDisplay get() = options.joinToString(", ") { it.optionValueDescription }
        val stockLevelVisible get() = stockLevel != null
        /**
         * Uses stripTrailingZeros then toPlainString, so 5.000 gives "Available: 5" and 100 stays
         * "100" instead of 1E+2.
         */
        val stockLevelDisplay get() = "Available: ${stockLevel?.stripTrailingZeros()?.toPlainString()}"
        val cartAvailabilityErrorDisplay get() = "Only ${stockLevel?.stripTrailingZeros()?.toPlainString()} available"
        /**
         * Rounds HALF_UP to two places: 3.145 gives "€ 3.15" and 3 gives "€ 3.00".
         */
        val priceDisplay get() = "€ ${totalPrice.setScale(2, RoundingMode.HALF_UP).toPlainString()}"
        val quantityDisplay get() = quantity

        data class Option(val optionValueId: Long, val type: String, val optionValueDescription: String)
        data class Feature(val optionValueId: Long, val optionValueDescription: String)
    }
}
