package com.torvifen.mc.ui.productDetail

/** The chosen option values of the product; only their events exist so far. */
class ProductDetailOptionValuesAdapter {
    sealed class Event {
        data class RemoveOptionValue(val optionValueId: Long) : Event()
    }
}
