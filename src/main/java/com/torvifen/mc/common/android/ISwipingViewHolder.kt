package com.torvifen.mc.common.android

import android.view.View

/** A row that SwipeToDeleteCallback can swipe: [foregroundView] moves, the row's background stays. */
interface ISwipingViewHolder {
    val foregroundView: View?
    fun onSwipe(position: Int)
    fun swipeEnabled(): Boolean
}
