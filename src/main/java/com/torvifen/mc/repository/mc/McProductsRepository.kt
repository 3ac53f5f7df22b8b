/*
 * Forwards paged product queries, single product lookups and search saving to the API.
 */
package com.torvifen.mc.repository.mc

import com.torvifen.mc.sources.network.mc.McApi

class McProductsRepository(private val api: McApi) {

    fun getProducts(offset: Int, limit: Int, query: String?) = api.getProducts(offset, limit, query)

    fun getProduct(itemId: String) = api.getProduct(itemId)

    fun saveSearch(query: String) = api.saveSearch(query)

}
