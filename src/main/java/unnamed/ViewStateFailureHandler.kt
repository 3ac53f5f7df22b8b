package unnamed

import com.torvifen.mc.common.rxjava2.ViewStateSubject

class ViewStateFailureHandler(private val subject: ViewStateSubject<*>) : (Throwable) -> Unit {
    /** The subject keeps its view state and records the error. */
    override fun invoke(error: Throwable) = subject.onFailure(error)
}
