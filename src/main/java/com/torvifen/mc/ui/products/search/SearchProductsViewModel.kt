/*
 * Passes product searches straight to the products repository. SearchSaveAction calls search only
 * once the Unit answer of saveSearch arrives.
 */
package com.torvifen.mc.ui.products.search

import com.torvifen.mc.repository.mc.McProductsRepository
import com.torvifen.mc.ui.base.BaseViewModel
import javax.inject.Inject

class SearchProductsViewModel @Inject constructor(private val repository: McProductsRepository) : BaseViewModel() {
    fun saveSearch(query: String) = repository.saveSearch(query)

    /** The first 20 products matching [query]. */
    fun search(query: String) = repository.getProducts(0, 20, query)
}
