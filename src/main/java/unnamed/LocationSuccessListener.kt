package unnamed

import android.location.Location
import com.google.android.gms.tasks.OnSuccessListener
import com.torvifen.mc.common.Nullable
import com.torvifen.mc.common.rxjava2.LocationSubject
import io.reactivex.ObservableEmitter

class LocationSuccessListener(
    private val emitter: ObservableEmitter<Any>,
    private val subject: LocationSubject
) : OnSuccessListener<Location?> {
    /** The location (null when none is known) is kept as the subject's last one and emitted. */
    override fun onSuccess(location: Location?) {
        subject.lastLocation = location
        emitter.onNext(Nullable(location))
        emitter.onComplete()
    }
}
