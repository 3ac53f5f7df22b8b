/*
 * Rx consumer bound to one view holder and its item; on each click it pushes a selection event for
 * that item into the holder.
 */
package unnamed

import com.torvifen.mc.model.mc.Category
import com.torvifen.mc.ui.base.BaseItemViewHolder
import com.torvifen.mc.ui.productDetail.ProductDetailViewState
import com.torvifen.mc.ui.productDetail.feature.FeatureValueViewHolder
import com.torvifen.mc.ui.productDetail.feature.FeatureValuesAdapter
import com.torvifen.mc.ui.products.categories.CategoriesAdapter
import com.torvifen.mc.ui.products.categories.CategoryViewHolder

import io.reactivex.functions.Consumer

// kind 0 reports a selected feature value, any other kind a selected category
class ItemClickConsumer(
    private val holder: BaseItemViewHolder<*, *>,
    private val item: Any,
    private val kind: Int
) : Consumer<Any?> {
    /**
     * The click value itself is ignored; the holder, item and kind fixed at construction decide
     * the event.
     */
    override fun accept(click: Any?) {
        when (kind) {
            0 -> {
                // Holder and item must match kind, otherwise the casts throw ClassCastException.
                val featureValue = item as ProductDetailViewState.FeatureValue
                (holder as FeatureValueViewHolder).onNext(FeatureValuesAdapter.Event.FeatureValue(featureValue.optionValueId))
            }
            else -> {
                val category = item as Category
                (holder as CategoryViewHolder).onNext(CategoriesAdapter.Event.Selected(category.id))
            }
        }
    }
}
