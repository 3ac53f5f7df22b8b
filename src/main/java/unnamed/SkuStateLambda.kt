package unnamed

import com.torvifen.mc.ui.productDetail.ProductDetailViewState
import com.torvifen.mc.ui.productDetail.feature.FeaturesDialog
import com.torvifen.mc.ui.productDetail.feature.SkusAdapter

class SkuStateLambda(private val sku: SkusAdapter.Event.Sku, private val dialog: FeaturesDialog) : (ProductDetailViewState) -> ProductDetailViewState {
    /** A click that comes after the dialog closed changes nothing. */
    override fun invoke(state: ProductDetailViewState) = if (dialog.isAdded) state.copy(skuId = sku.skuId) else state
}
