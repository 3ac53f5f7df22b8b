/*
 * Shows each payment type as one text row on top of BaseAdapter's diffing.
 */
package com.torvifen.mc.ui.createOrder.paymentType

import android.view.ViewGroup
import android.widget.TextView
import com.torvifen.mc.ui.base.BaseAdapter
import com.torvifen.mc.ui.base.BaseItemViewHolder
import com.torvifen.mc.ui.createOrder.viewState.CreateOrderPaymentType

/** Lists the payment types; its events are the types chosen. */
class PaymentTypeAdapter : BaseAdapter<CreateOrderPaymentType, CreateOrderPaymentType>() {
    /**
     * simple_list_item_1 inflates to a single TextView, which is why bind casts itemView.
     */
    override fun getItemViewHolder(parent: ViewGroup, viewType: Int) =
            object : BaseItemViewHolder<CreateOrderPaymentType, CreateOrderPaymentType>(parent, android.R.layout.simple_list_item_1, this) {
                override fun bind(item: CreateOrderPaymentType, position: Int) {
                    (itemView as TextView).text = item.type.name
                }
            }

    /**
     * Rows match by type, and contents use data-class equality, so a change to insufficientCredit
     * alone rebinds the row through applyItemChange.
     */
    override fun areItemsTheSame(oldItem: CreateOrderPaymentType, newItem: CreateOrderPaymentType) = oldItem.type == newItem.type
}
