/*
 * Bridges a Play services Task to an Rx emitter by attaching success, failure and cancellation
 * listeners on subscribe.
 */
package unnamed

import com.google.android.gms.tasks.Task
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

class TaskToObservable(
        private val task: Task<Nothing?>
) : ObservableOnSubscribe<Nothing?> {

    override fun subscribe(emitter: ObservableEmitter<Nothing?>) {
        // Each subscription registers its own three listeners on the same task.
        with(task) {
            addOnSuccessListener(EmitterSuccessListener(emitter))
            addOnFailureListener(EmitterFailureListener(emitter))
            addOnCanceledListener(EmitterCanceledListener(emitter))
        }

    }

}
