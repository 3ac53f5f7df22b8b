/*
 * Gets the table screen's view model from the host activity's factory on first use.
 */
package com.torvifen.mc.ui.createOrder.table

import androidx.lifecycle.ViewModelProvider
import com.torvifen.mc.core.R
import com.torvifen.mc.ui.base.BaseFragment

class TableFragment : BaseFragment(R.layout.fragment_table) {
    val viewModel by lazy { ViewModelProvider(this, viewModelFactory).get(TableViewModel::class.java) }
}
