/*
 * Renders one product-detail feature value as a single line of text. bind puts the description
 * into the platform's one-line list row, whose root view is the TextView it casts to.
 */
package com.torvifen.mc.ui.productDetail.feature

import android.view.ViewGroup
import android.widget.TextView
import com.torvifen.mc.ui.base.BaseItemViewHolder
import com.torvifen.mc.ui.base.ISubjectAdapter
import com.torvifen.mc.ui.productDetail.ProductDetailViewState

class FeatureValueViewHolder(parent: ViewGroup, subject: ISubjectAdapter<FeatureValuesAdapter.Event>) :
        BaseItemViewHolder<ProductDetailViewState.FeatureValue, FeatureValuesAdapter.Event>(parent, android.R.layout.simple_list_item_1, subject) {
    override fun bind(item: ProductDetailViewState.FeatureValue, position: Int) {
        (itemView as TextView).text = item.description
    }
}
