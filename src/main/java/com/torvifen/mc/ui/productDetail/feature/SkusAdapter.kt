package com.torvifen.mc.ui.productDetail.feature

import android.view.ViewGroup
import android.widget.TextView
import com.torvifen.mc.ui.base.BaseAdapter
import com.torvifen.mc.ui.base.BaseItemViewHolder

/** Lists the skus a product comes in; a click sends that sku. */
class SkusAdapter : BaseAdapter<SkusAdapter.Event.Sku, SkusAdapter.Event>() {
    sealed class Event {
        data class Sku(val skuId: Long, val description: String) : Event()
    }

    override fun getItemViewHolder(parent: ViewGroup, viewType: Int) =
            object : BaseItemViewHolder<Event.Sku, Event>(parent, android.R.layout.simple_list_item_1, this) {
                override fun bind(item: Event.Sku, position: Int) {
                    (itemView as TextView).text = item.description
                    itemView.setOnClickListener { onNext(item) }
                }
            }

    override fun areItemsTheSame(oldItem: Event.Sku, newItem: Event.Sku) = oldItem.skuId == newItem.skuId
}
