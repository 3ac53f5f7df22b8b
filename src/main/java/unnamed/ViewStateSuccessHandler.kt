package unnamed

import com.torvifen.mc.common.rxjava2.ViewStateSubject

class ViewStateSuccessHandler(private val subject: ViewStateSubject<*>) : (Any?) -> Unit {
    /** The subject merges the new state with its current one. */
    override fun invoke(value: Any?) = subject.onSuccess(value)
}
