package com.torvifen.mc.ui.productDetail.feature

import android.view.ViewGroup
import com.torvifen.mc.ui.base.BaseAdapter
import com.torvifen.mc.ui.productDetail.ProductDetailViewState

/** Lists feature values; a click sends that value's id. */
class FeatureValuesAdapter : BaseAdapter<ProductDetailViewState.FeatureValue, FeatureValuesAdapter.Event>() {
    sealed class Event {
        data class FeatureValue(val optionValueId: Long) : Event()
    }

    override fun getItemViewHolder(parent: ViewGroup, viewType: Int) = FeatureValueViewHolder(parent, this)

    override fun areItemsTheSame(oldItem: ProductDetailViewState.FeatureValue, newItem: ProductDetailViewState.FeatureValue) =
            oldItem.optionValueId == newItem.optionValueId
}
