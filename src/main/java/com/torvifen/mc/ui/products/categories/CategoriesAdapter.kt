package com.torvifen.mc.ui.products.categories

import android.view.ViewGroup
import com.torvifen.mc.model.mc.Category
import com.torvifen.mc.ui.base.BaseAdapter

/** Lists categories; a click sends the category's id. */
class CategoriesAdapter : BaseAdapter<Category, CategoriesAdapter.Event>() {
    sealed class Event {
        data class Selected(val id: Long) : Event()
    }

    override fun getItemViewHolder(parent: ViewGroup, viewType: Int) = CategoryViewHolder(parent, this)

    override fun areItemsTheSame(oldItem: Category, newItem: Category) = oldItem.id == newItem.id
}
