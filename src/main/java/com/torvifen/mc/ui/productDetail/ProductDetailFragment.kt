/*
 * Starts the product screen from its arguments unless the view model already has a state.
 */
package com.torvifen.mc.ui.productDetail

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.torvifen.mc.ui.base.BaseFragment

class ProductDetailFragment : BaseFragment() {
    val viewModel by lazy { ViewModelProvider(this, viewModelFactory).get(ProductDetailViewModel::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = requireArguments()
        // itemId is required and throws when missing. A missing cartItemId reads as 0, and
        // editMode defaults to true.
        if (viewModel.viewState == null) viewModel.setProduct(arguments.getString("itemId")!!, arguments.getLong("cartItemId"), arguments.getBoolean("editMode", true))
    }
}
