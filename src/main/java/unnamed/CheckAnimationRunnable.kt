/*
 * When run, pushes a fresh placeholder object into the view's subject.
 */
package unnamed

import com.torvifen.mc.common.android.view.AnimatedCheckView

class CheckAnimationRunnable(private val view: AnimatedCheckView) : Runnable {

    override fun run() {
        view.subject.onNext(Any())
    }
}
