/*
 * Reduces a product detail view state by toggling the option value named in a RemoveOptionValue
 * event, and returns the state that toggleOptionValue produces.
 */
package unnamed

import com.torvifen.mc.ui.productDetail.ProductDetailOptionValuesAdapter
import com.torvifen.mc.ui.productDetail.ProductDetailViewState

public class ToggleOptionValueAction(
    private val removeValue: ProductDetailOptionValuesAdapter.Event.RemoveOptionValue
) : (ProductDetailViewState) -> ProductDetailViewState {

    override fun invoke(state: ProductDetailViewState): ProductDetailViewState =
        state.toggleOptionValue(removeValue.optionValueId)
}
