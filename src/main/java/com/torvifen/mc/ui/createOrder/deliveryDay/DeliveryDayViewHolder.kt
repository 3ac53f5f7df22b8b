/*
 * Wraps a delivery-day row view together with a callback that takes a DeliveryDay.
 */
package com.torvifen.mc.ui.createOrder.deliveryDay

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.torvifen.mc.model.mc.DeliveryDay

class DeliveryDayViewHolder(
        itemView: View,
        val onNext: (DeliveryDay) -> Unit
) : RecyclerView.ViewHolder(itemView)
