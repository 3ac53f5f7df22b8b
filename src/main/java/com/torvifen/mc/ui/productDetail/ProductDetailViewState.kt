/*
 * Holds the product screen's choices. Toggling an option value adds it when absent and removes it
 * when present, so {3, 5} toggled with 5 gives {3}, and toggled with 7 gives {3, 5, 7}.
 */
package com.torvifen.mc.ui.productDetail

data class ProductDetailViewState(
        val itemId: String,
        val cartItemId: Long,
        val editMode: Boolean,
        val description: String,
        val note: String? = null,
        val optionValueIds: Set<Long> = emptySet(),
        val skuId: Long? = null
) {
    /** Selects option value [id], or deselects it when selected. */
    fun toggleOptionValue(id: Long) = copy(optionValueIds = if (id in optionValueIds) optionValueIds - id else optionValueIds + id)

    data class FeatureValue(val optionValueId: Long, val description: String)
}
