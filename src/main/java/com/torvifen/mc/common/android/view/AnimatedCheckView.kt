/*
 * An image view that pops in from zero scale to full size over 300 ms, then posts a runnable built
 * with the view to its message queue.
 */
package com.torvifen.mc.common.android.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import io.reactivex.subjects.PublishSubject
import unnamed.CheckAnimationRunnable

/** [subject] emits each time a [check] animation ends. */
class AnimatedCheckView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs) {
    val subject = PublishSubject.create<Any>()

    fun check() {
        scaleX = 0f
        scaleY = 0f
        animate().scaleX(1f).scaleY(1f).setDuration(300).withEndAction { post(CheckAnimationRunnable(this)) }.start()
    }
}
