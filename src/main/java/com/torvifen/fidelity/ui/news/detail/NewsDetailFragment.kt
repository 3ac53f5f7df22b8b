/*
 * Shows one news item, chosen by the "newsId" argument, through NewsDetailViewModel.
 */
package com.torvifen.fidelity.ui.news.detail

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.torvifen.mc.ui.base.BaseFragment

class NewsDetailFragment : BaseFragment() {
    val viewModel by lazy { ViewModelProvider(this, viewModelFactory).get(NewsDetailViewModel::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before refresh, because the load reads newsId when it starts; a missing
        // key gives 0.
        viewModel.newsId = requireArguments().getLong("newsId")
        if (viewModel.viewState == null) viewModel.refresh()
    }
}
