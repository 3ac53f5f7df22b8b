/*
 * Passes the app start-up call to the common repository and returns its result unchanged.
 */
package com.torvifen.mc.ui.auth.splash

import com.torvifen.mc.repository.mc.McCommonRepository
import com.torvifen.mc.ui.base.BaseViewModel
import javax.inject.Inject

class SplashViewModel @Inject constructor(private val repository: McCommonRepository) : BaseViewModel() {
    fun initApp() = repository.initApp()
}
