package unnamed

import com.google.android.gms.tasks.OnCanceledListener
import com.torvifen.mc.common.Nullable
import com.torvifen.mc.common.rxjava2.LocationSubject
import io.reactivex.ObservableEmitter

class LocationCanceledListener(
    private val emitter: ObservableEmitter<Any>,
    private val subject: LocationSubject
) : OnCanceledListener {
    /** A canceled request falls back to the subject's last known location. */
    override fun onCanceled() {
        emitter.onNext(Nullable(subject.lastLocation))
        emitter.onComplete()
    }
}
