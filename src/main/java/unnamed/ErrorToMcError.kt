package unnamed

import com.torvifen.mc.model.result.toMcError
import kotlin.jvm.functions.Function1

object ErrorToMcError : Function1<Throwable, Any> {
    /**
     * Same mapping as ThrowableToMcError, exposed as a singleton object.
     */
    override fun invoke(error: Throwable): Any = error.toMcError()
}
