/*
 * Scopes a SearchProductsViewModel to this fragment, built lazily on first access by the inherited
 * factory.
 */
package com.torvifen.mc.ui.products.search

import androidx.lifecycle.ViewModelProvider
import com.torvifen.mc.ui.base.BaseFragment

class SearchProductsFragment : BaseFragment() {
    val viewModel by lazy { ViewModelProvider(this, viewModelFactory).get(SearchProductsViewModel::class.java) }
}
