/*
 * A list row for the news filter that hands a chosen sales point to onNext.
 */
package com.torvifen.fidelity.ui.news.filter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.torvifen.fidelity.ui.news.NewsFilterViewState

class NewsFilterViewHolder(
        itemView: View,
        val onNext: (NewsFilterViewState.SalesPoint) -> Unit
) : RecyclerView.ViewHolder(itemView)
