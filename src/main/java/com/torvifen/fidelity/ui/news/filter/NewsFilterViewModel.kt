/*
 * Holds the news filter state, seeded at construction with the default (filter off), and flips the
 * flag on request.
 */
package com.torvifen.fidelity.ui.news.filter

import com.torvifen.fidelity.ui.news.NewsFilterViewState
import com.torvifen.mc.common.rxjava2.ViewStateSubject
import com.torvifen.mc.common.rxjava2.justResult
import com.torvifen.mc.ui.base.BaseViewModel
import javax.inject.Inject

class NewsFilterViewModel @Inject constructor() : BaseViewModel() {
    private val subject = ViewStateSubject({ justResult(NewsFilterViewState()) }, { new, _ -> new }).apply { refresh() }

    val viewState get() = subject.viewState

    /**
     * Nothing runs until the result is subscribed; if no state exists yet, viewState!! throws and
     * the Observable emits an error result.
     */
    fun toggleFilter() = subject.updateViewState { it.copy(enabled = !it.enabled) }
}
