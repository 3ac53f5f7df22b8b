/*
 * Holds the options view state, which is only a name, in a ViewStateSubject. The state starts with
 * no name, and NameViewStateUpdater is one function that updateViewState accepts.
 */
package com.torvifen.mc.ui.productDetail.option

import com.torvifen.mc.common.rxjava2.ViewStateSubject
import com.torvifen.mc.common.rxjava2.justResult
import com.torvifen.mc.ui.base.BaseViewModel
import javax.inject.Inject

data class OptionsViewState(val name: String?)

class OptionsViewModel @Inject constructor() : BaseViewModel() {
    /**
     * The loader emits a state with a null name, and the merge keeps only the newest state, so a
     * load replaces whatever was there.
     */
    private val subject = ViewStateSubject({ justResult(OptionsViewState(null)) }, { new, _ -> new }).apply { refresh() }

    val viewState get() = subject.viewState

    fun updateViewState(update: (OptionsViewState) -> OptionsViewState) = subject.updateViewState(update)
}
