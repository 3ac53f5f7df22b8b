/*
 * Loads the order list through its view model.
 */
package com.torvifen.mc.ui.orders

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.torvifen.mc.ui.base.BaseFragment

class McOrdersFragment : BaseFragment() {
    val viewModel by lazy { ViewModelProvider(this, viewModelFactory).get(McOrdersViewModel::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A retained view model keeps its state across recreation, so the orders are not fetched
        // again.
        if (viewModel.viewState == null) refreshOrders()
    }

    fun refreshOrders() = viewModel.refresh()
}
