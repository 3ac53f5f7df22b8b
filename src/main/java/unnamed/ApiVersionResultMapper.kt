/*
 * Ignores its Unit input and answers with the repository's request that sends the captured api
 * version, which suits a flatMap step.
 */
package unnamed

import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.repository.mc.McProfileRepository
import io.reactivex.ObservableSource

class ApiVersionResultMapper(
        private val repository: McProfileRepository,
        private val apiVersion: String
) : (Unit) -> ObservableSource<McResult<Unit>> {
    override fun invoke(unit: Unit): ObservableSource<McResult<Unit>> = repository.sendApiVersion(apiVersion)
}
