/*
 * Partially applies a six-argument function: five arguments are captured up front and the call's
 * input fills the last position.
 */
package unnamed

import com.torvifen.mc.model.result.McResult
import kotlin.jvm.internal.Lambda

class McResultInvokeLambda(
        private val function: Function6<Any?, Any?, Any?, Any?, Any?, Any?, Any?>,
        private val arg1: Any?,
        private val arg2: Any?,
        private val arg3: Any?,
        private val arg4: Any?,
        private val arg5: Any?
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? {
        // The raw return value is wrapped through the McResult constructor.
        return McResult(function(arg1, arg2, arg3, arg4, arg5, input))
    }
}
