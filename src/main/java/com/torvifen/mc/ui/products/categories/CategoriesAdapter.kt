/*
 * Defines the one event type for category lists, which carries the selected category's id.
 */
package com.torvifen.mc.ui.products.categories

class CategoriesAdapter {
    sealed class Event {
        data class Selected(val id: Long) : Event()
    }
}
