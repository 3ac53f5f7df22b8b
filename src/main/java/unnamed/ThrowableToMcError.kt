/*
 * Converts any throwable to its McError form via toMcError, with one shared companion instance.
 */
package unnamed

import com.torvifen.mc.model.result.toMcError

class ThrowableToMcError : Function1<Throwable, Any> {

    override fun invoke(error: Throwable): Any {
        return error.toMcError()
    }

    companion object {
        val INSTANCE: ThrowableToMcError = ThrowableToMcError()
    }
}
