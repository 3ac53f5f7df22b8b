/*
 * Loads one order's details when the fragment is created.
 */
package com.torvifen.mc.ui.orderDetail

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.torvifen.mc.ui.base.BaseFragment

class McOrderDetailsFragment : BaseFragment() {
    val viewModel by lazy { ViewModelProvider(this, viewModelFactory).get(McOrderDetailsViewModel::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before refresh because the loader reads orderId, and a missing argument throws. A
        // retained view model that already has a state skips the reload.
        viewModel.orderId = requireArguments().getString("orderId")!!
        if (viewModel.viewState == null) viewModel.refresh()
    }
}
