/*
 * Turns any thrown error into a failed McResult through toMcError, as one shared instance in
 * INSTANCE.
 */
package unnamed

import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.model.result.toMcError

class FailureResultLambda : (Throwable) -> McResult<Nothing> {

    override fun invoke(error: Throwable): McResult<Nothing> = error.toMcError()

    companion object {
        val INSTANCE: FailureResultLambda = FailureResultLambda()
    }
}
