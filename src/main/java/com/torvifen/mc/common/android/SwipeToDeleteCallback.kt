/*
 * Lets a RecyclerView's rows be swiped left or right while dragging stays off. Rows that opt in
 * move only their foreground, other rows move whole, and a finished swipe hands the row its
 * adapter position.
 */
package com.torvifen.mc.common.android

import android.graphics.Canvas
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/** Swipes ISwipingViewHolder rows left or right, moving only their foreground view. */
class SwipeToDeleteCallback : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT) {

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) = false

    /**
     * Rows that are not ISwipingViewHolder, or that have swiping turned off, get no swipe
     * directions.
     */
    override fun getSwipeDirs(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) =
            if ((viewHolder as? ISwipingViewHolder)?.swipeEnabled() == true) super.getSwipeDirs(recyclerView, viewHolder) else 0

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        (viewHolder as? ISwipingViewHolder)?.onSwipe(viewHolder.adapterPosition)
    }

    override fun onChildDraw(c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
                             dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
        // Only the foreground is translated, so the background beneath shows through as it slides.
        val foreground = (viewHolder as? ISwipingViewHolder)?.foregroundView
        if (foreground == null) super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        else getDefaultUIUtil().onDraw(c, recyclerView, foreground, dX, dY, actionState, isCurrentlyActive)
    }

    /**
     * This must reset the same view that onChildDraw moved, or a reused row would stay shifted.
     */
    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        val foreground = (viewHolder as? ISwipingViewHolder)?.foregroundView
        if (foreground == null) super.clearView(recyclerView, viewHolder) else getDefaultUIUtil().clearView(foreground)
    }
}
