/*
 * Loads one news item by newsId through the repository; each successful load replaces the shown
 * news, and a failed one keeps it.
 */
package com.torvifen.fidelity.ui.news.detail

import com.torvifen.mc.common.rxjava2.ViewStateSubject
import com.torvifen.mc.model.fi.News
import com.torvifen.mc.repository.fi.FiRepository
import com.torvifen.mc.ui.base.BaseViewModel
import javax.inject.Inject

class NewsDetailViewModel @Inject constructor(private val repository: FiRepository) : BaseViewModel() {
    var newsId = 0L
    private val subject = ViewStateSubject<News>({ repository.getNews(newsId) }, { new, _ -> new })

    val viewState get() = subject.viewState

    fun refresh() = subject.refresh()
}
