package com.torvifen.mc.ui.productDetail.feature

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.torvifen.mc.ui.base.BaseActivity
import com.torvifen.mc.ui.productDetail.ProductDetailViewModel

class FeaturesDialog : DialogFragment() {
    /** The product detail's view model when shown from its fragment. */
    val viewModel by lazy {
        ViewModelProvider(parentFragment ?: requireActivity(), (requireActivity() as BaseActivity).viewModelFactory).get(ProductDetailViewModel::class.java)
    }
}
