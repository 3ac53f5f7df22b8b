/*
 * Gives screens the navigator, view model factory and loading overlay of their host BaseActivity.
 */
package com.torvifen.mc.ui.base

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.torvifen.mc.navigator.Navigator

abstract class BaseFragment(@LayoutRes layoutRes: Int = 0) : Fragment(layoutRes) {
    /**
     * Read from the activity on each access, so it throws when the fragment is detached or hosted
     * by another activity type.
     */
    val navigator: Navigator get() = (requireActivity() as BaseActivity).navigator
    val viewModelFactory: ViewModelProvider.Factory get() = (requireActivity() as BaseActivity).viewModelFactory

    fun showLoading(show: Boolean = true) {
        (activity as? BaseActivity)?.showLoading(show)
    }
}
