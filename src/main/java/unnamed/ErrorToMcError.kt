/*
 * Singleton function converting any throwable into its McError form via toMcError.
 */
package unnamed

import com.torvifen.mc.model.result.toMcError

object ErrorToMcError : Function1<Throwable, Any> {
    override fun invoke(error: Throwable): Any = error.toMcError()
}
