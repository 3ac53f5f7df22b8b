/*
 * Ties Rx subscriptions to the view model's life: onCleared disposes every subscription added to
 * disposables.
 */
package com.torvifen.mc.ui.base

import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable

abstract class BaseViewModel : ViewModel() {
    val disposables = CompositeDisposable()

    override fun onCleared() = disposables.clear()
}
