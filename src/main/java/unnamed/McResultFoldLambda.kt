/*
 * Turns a captured McResult into a one-argument function that folds it. The failure side uses the
 * shared FailureResultLambda, and each call builds a fresh success handler from the function,
 * value and input.
 */
package unnamed

import com.torvifen.mc.model.result.McResult
import kotlin.jvm.internal.Lambda

class McResultFoldLambda(
        private val result: McResult<*>,
        private val function: Function3<*, *, *, *>,
        private val value: Any?
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? {
        return result.fold(FailureResultLambda.INSTANCE, SuccessResultLambda(function, value, input))
    }
}
