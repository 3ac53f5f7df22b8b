package com.torvifen.mc.ui.createOrder.paymentType

import android.view.ViewGroup
import android.widget.TextView
import com.torvifen.mc.ui.base.BaseAdapter
import com.torvifen.mc.ui.base.BaseItemViewHolder
import com.torvifen.mc.ui.createOrder.viewState.CreateOrderPaymentType
import unnamed.FilterOrPaymentClickListener

/** Lists the payment types; its events are the types clicked. */
class PaymentTypeAdapter : BaseAdapter<CreateOrderPaymentType, CreateOrderPaymentType>() {
    override fun getItemViewHolder(parent: ViewGroup, viewType: Int) =
            object : BaseItemViewHolder<CreateOrderPaymentType, CreateOrderPaymentType>(parent, android.R.layout.simple_list_item_1, this) {
                override fun bind(item: CreateOrderPaymentType, position: Int) {
                    itemView.isEnabled = !item.insufficientCredit
                    (itemView as TextView).text = item.type.name
                    itemView.setOnClickListener(FilterOrPaymentClickListener(item, this@PaymentTypeAdapter, 1))
                }
            }

    override fun areItemsTheSame(oldItem: CreateOrderPaymentType, newItem: CreateOrderPaymentType) = oldItem.type == newItem.type
}
