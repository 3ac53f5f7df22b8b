/*
 * Pages products for a list screen. nextPage fetches the next page, and results holds the items
 * gathered so far.
 */
package com.torvifen.mc.ui.products.products

import com.torvifen.mc.common.rxjava2.QuerySubject
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.repository.mc.McProductsRepository
import com.torvifen.mc.ui.base.BaseViewModel
import javax.inject.Inject

/**
 * The query hands its params over untyped, so they are cast to String?, and each answer is upcast
 * to a result of List<Any>.
 */
class ProductsViewModel @Inject constructor(private val repository: McProductsRepository) : BaseViewModel() {
    /** The products, 20 a page; its params are the search text (none: all products). */
    private val query = QuerySubject(20) { offset, limit, params ->
        repository.getProducts(offset, limit, params as String?).map<McResult<List<Any>>> { it }
    }

    val results get() = query.results

    fun nextPage() = query.nextPage()
}
