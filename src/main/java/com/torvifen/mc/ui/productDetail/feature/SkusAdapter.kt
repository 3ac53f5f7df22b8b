/*
 * Defines the one event type for sku lists, which carries a sku's id and description.
 */
package com.torvifen.mc.ui.productDetail.feature

class SkusAdapter {
    sealed class Event {
        data class Sku(val skuId: Long, val description: String) : Event()
    }
}
