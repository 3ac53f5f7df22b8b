/*
 * Passes a failed task's exception to the emitter as an error. tryOnError keeps it off the global
 * handler once the subscriber is gone.
 */
package unnamed

import com.google.android.gms.tasks.OnFailureListener
import io.reactivex.ObservableEmitter

class EmitterFailureListener(private val emitter: ObservableEmitter<*>) : OnFailureListener {
    override fun onFailure(error: Exception) {
        emitter.tryOnError(error)
    }
}
