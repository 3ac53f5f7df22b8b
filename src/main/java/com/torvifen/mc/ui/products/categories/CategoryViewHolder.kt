/*
 * Renders one category as a single line of text. bind sets the category's name on the platform's
 * one-line list row, whose root view is the TextView it casts to.
 */
package com.torvifen.mc.ui.products.categories

import android.view.ViewGroup
import android.widget.TextView
import com.torvifen.mc.model.mc.Category
import com.torvifen.mc.ui.base.BaseItemViewHolder
import com.torvifen.mc.ui.base.ISubjectAdapter

class CategoryViewHolder(parent: ViewGroup, subject: ISubjectAdapter<CategoriesAdapter.Event>) :
        BaseItemViewHolder<Category, CategoriesAdapter.Event>(parent, android.R.layout.simple_list_item_1, subject) {
    override fun bind(item: Category, position: Int) {
        (itemView as TextView).text = item.name
    }
}
