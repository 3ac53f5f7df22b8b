/*
 * Gets the splash view model on first use through the host BaseActivity's factory, so the first
 * read needs the fragment attached.
 */
package com.torvifen.mc.ui.auth.splash

import androidx.lifecycle.ViewModelProvider
import com.torvifen.mc.ui.base.BaseFragment

class SplashFragment : BaseFragment() {
    val viewModel by lazy { ViewModelProvider(this, viewModelFactory).get(SplashViewModel::class.java) }
}
