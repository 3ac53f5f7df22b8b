/*
 * Holds the other destination in a view state that is changed through updateViewState.
 */
package com.torvifen.mc.ui.createOrder.otherDestination

import com.torvifen.mc.common.rxjava2.ViewStateSubject
import com.torvifen.mc.common.rxjava2.justResult
import com.torvifen.mc.ui.base.BaseViewModel
import javax.inject.Inject

data class OtherDestinationViewState(val destination: String?)

class OtherDestinationViewModel @Inject constructor() : BaseViewModel() {
    /**
     * refresh() at construction loads the state with a null destination at once. The second lambda
     * keeps its first argument and ignores the other.
     */
    private val subject = ViewStateSubject({ justResult(OtherDestinationViewState(null)) }, { new, _ -> new }).apply { refresh() }

    val viewState get() = subject.viewState

    fun updateViewState(update: (OtherDestinationViewState) -> OtherDestinationViewState) = subject.updateViewState(update)
}
