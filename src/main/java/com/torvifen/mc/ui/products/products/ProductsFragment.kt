/*
 * Scopes a ProductsViewModel to this fragment, built lazily on first access by the inherited
 * factory.
 */
package com.torvifen.mc.ui.products.products

import androidx.lifecycle.ViewModelProvider
import com.torvifen.mc.ui.base.BaseFragment

class ProductsFragment : BaseFragment() {
    val viewModel by lazy { ViewModelProvider(this, viewModelFactory).get(ProductsViewModel::class.java) }
}
