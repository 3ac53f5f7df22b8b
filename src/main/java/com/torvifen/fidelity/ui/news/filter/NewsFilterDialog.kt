/*
 * A dialog whose ViewModel comes from the host activity's factory, so it must sit in a
 * BaseActivity and be attached before first use.
 */
package com.torvifen.fidelity.ui.news.filter

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.torvifen.mc.ui.base.BaseActivity

class NewsFilterDialog : DialogFragment() {
    val viewModel by lazy { ViewModelProvider(this, (requireActivity() as BaseActivity).viewModelFactory).get(NewsFilterViewModel::class.java) }
}
