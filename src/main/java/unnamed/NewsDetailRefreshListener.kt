/*
 * Swipe-to-refresh callback that calls refresh on the news detail fragment's view model on each
 * pull.
 */
package unnamed

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.torvifen.fidelity.ui.news.detail.NewsDetailFragment

class NewsDetailRefreshListener(private val fragment: NewsDetailFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.viewModel.refresh()
    }
}
