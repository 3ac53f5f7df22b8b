/*
 * Scopes an OptionsViewModel to this fragment, built lazily on first access by the inherited
 * factory.
 */
package com.torvifen.mc.ui.productDetail.option

import androidx.lifecycle.ViewModelProvider
import com.torvifen.mc.ui.base.BaseFragment

class OptionsFragment : BaseFragment() {
    val viewModel by lazy { ViewModelProvider(this, viewModelFactory).get(OptionsViewModel::class.java) }
}
