package unnamed

import com.google.android.gms.tasks.OnSuccessListener
import io.reactivex.ObservableEmitter

class EmitterSuccessListener(private val emitter: ObservableEmitter<*>) : OnSuccessListener<Nothing?> {
    /** The task has no value: success only completes the stream. */
    override fun onSuccess(result: Nothing?) = emitter.onComplete()
}
