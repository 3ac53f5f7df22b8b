/*
 * Turns a profile McResult into the next observable: failures go to ThrowableRethrower, and
 * successes go to an ApiVersionResultMapper carrying the repository and the API version.
 */
package unnamed

import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.repository.mc.McProfileRepository
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class ProfileApiVersionMapper(
        private val repository: McProfileRepository,
        private val apiVersion: String
) : Function<McResult<Unit>, ObservableSource<McResult<Unit>>> {
    override fun apply(result: McResult<Unit>): ObservableSource<McResult<Unit>> {
        return result.fold(ThrowableRethrower, ApiVersionResultMapper(repository, apiVersion))
    }
}
