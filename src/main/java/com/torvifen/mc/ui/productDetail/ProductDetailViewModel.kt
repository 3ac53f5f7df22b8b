/*
 * Loads a product for the detail screen and keeps the user's edits in its view state.
 */
package com.torvifen.mc.ui.productDetail

import com.torvifen.mc.common.rxjava2.ViewStateSubject
import com.torvifen.mc.common.rxjava2.successMap
import com.torvifen.mc.repository.mc.McProductsRepository
import com.torvifen.mc.ui.base.BaseViewModel
import javax.inject.Inject

class ProductDetailViewModel @Inject constructor(private val repository: McProductsRepository) : BaseViewModel() {
    /**
     * Acts as a placeholder until setProduct; the loader copies it and fills in only the loaded
     * description.
     */
    private var initial = ProductDetailViewState("", 0, true, "")
    private val subject = ViewStateSubject({
        repository.getProduct(initial.itemId).successMap { initial.copy(description = it.description) }
    }, { new, _ -> new })

    val viewState get() = subject.viewState

    /** Loads the product [itemId] from the backend. */
    fun setProduct(itemId: String, cartItemId: Long, editMode: Boolean) {
        // Replaced before refresh so the loader fetches the new id. For example, setProduct("A",
        // 12, false) loads A with cartItemId 12 and editMode false.
        initial = ProductDetailViewState(itemId, cartItemId, editMode, "")
        subject.refresh()
    }

    fun updateViewState(update: (ProductDetailViewState) -> ProductDetailViewState) = subject.updateViewState(update)
}
