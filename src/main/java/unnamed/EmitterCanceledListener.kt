package unnamed

import io.reactivex.ObservableEmitter
import com.google.android.gms.tasks.OnCanceledListener
import java.util.concurrent.CancellationException

class EmitterCanceledListener(private val emitter: ObservableEmitter<*>) : OnCanceledListener {
    /** A canceled task ends the stream with a CancellationException. */
    override fun onCanceled() {
        emitter.tryOnError(CancellationException())
    }
}
