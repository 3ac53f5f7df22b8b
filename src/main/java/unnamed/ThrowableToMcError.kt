package unnamed

import com.torvifen.mc.model.result.toMcError
import kotlin.jvm.functions.Function1

class ThrowableToMcError : Function1<Throwable, Any> {

    override fun invoke(error: Throwable): Any {
        return error.toMcError()
    }

    companion object {
        /**
         * Holds no state, so one shared instance serves every caller.
         */
        val INSTANCE: ThrowableToMcError = ThrowableToMcError()
    }
}
