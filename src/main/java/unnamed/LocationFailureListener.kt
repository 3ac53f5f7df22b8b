package unnamed

import com.google.android.gms.tasks.OnFailureListener
import com.torvifen.mc.common.Nullable
import com.torvifen.mc.common.rxjava2.LocationSubject
import io.reactivex.ObservableEmitter
import timber.log.Timber

class LocationFailureListener(
    private val emitter: ObservableEmitter<Any>,
    private val subject: LocationSubject
) : OnFailureListener {
    /** The error is only logged; the subject's last known location is emitted instead. */
    override fun onFailure(error: Exception) {
        Timber.e(error)
        emitter.onNext(Nullable(subject.lastLocation))
        emitter.onComplete()
    }
}
