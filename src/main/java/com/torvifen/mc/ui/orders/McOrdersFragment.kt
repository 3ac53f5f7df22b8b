package com.torvifen.mc.ui.orders

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.torvifen.mc.ui.base.BaseFragment

class McOrdersFragment : BaseFragment() {
    val viewModel by lazy { ViewModelProvider(this, viewModelFactory).get(McOrdersViewModel::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A view model kept across recreation keeps its orders.
        if (viewModel.viewState == null) refreshOrders()
    }

    /** Reloads the orders list from the backend. */
    fun refreshOrders() = viewModel.refresh()
}
