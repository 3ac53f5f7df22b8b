/*
 * Shows the points program, starting a load on creation only when its ViewModel has none yet, so a
 * retained ViewModel is reused.
 */
package com.torvifen.fidelity.ui.pointsProgram.detail

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.torvifen.mc.ui.base.BaseFragment

class PointsProgramDetailFragment : BaseFragment() {
    val viewModel by lazy { ViewModelProvider(this, viewModelFactory).get(PointsProgramDetailViewModel::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (viewModel.viewState == null) viewModel.refresh()
    }
}
