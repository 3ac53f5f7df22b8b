package com.torvifen.mc.ui.createOrder.deliveryDay

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torvifen.mc.model.mc.DeliveryDay
import unnamed.ClickDispatcher

/** A delivery day row; a click hands its day to [onNext]. */
class DeliveryDayViewHolder(
        itemView: TextView,
        val onNext: (DeliveryDay) -> Unit
) : RecyclerView.ViewHolder(itemView) {
    fun bind(day: DeliveryDay) {
        (itemView as TextView).text = day.date
        itemView.setOnClickListener(ClickDispatcher(this, day, 1))
    }
}
