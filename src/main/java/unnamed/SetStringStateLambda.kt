/*
 * Returns a copy of the product detail view state with note set to the captured value. A null
 * value clears the note, and all other fields stay unchanged.
 */
package unnamed

import com.torvifen.mc.ui.productDetail.ProductDetailViewState
import kotlin.jvm.internal.Lambda

class SetStringStateLambda(
        private val value: String? 
) : Lambda<ProductDetailViewState>(1), Function1<ProductDetailViewState,ProductDetailViewState> {
    override fun invoke(state: ProductDetailViewState): ProductDetailViewState {
        return state.copy(note = value)
    }
}
