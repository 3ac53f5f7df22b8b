/*
 * Defines the event for removing one selected option value.
 */
package com.torvifen.mc.ui.productDetail

class ProductDetailOptionValuesAdapter {
    sealed class Event {
        data class RemoveOptionValue(val optionValueId: Long) : Event()
    }
}
