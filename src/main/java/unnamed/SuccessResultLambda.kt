package unnamed

import com.torvifen.mc.model.result.McResult

class SuccessResultLambda(
    private val function: Function3<*, *, *, *>,
    private val value: Any?,
    private val input: Any?
) : (Any?) -> McResult<Any?> {
    /**
     * The captured value and input come first and the success value last; the return is wrapped
     * in McResult.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(success: Any?) = McResult((function as Function3<Any?, Any?, Any?, Any?>)(value, input, success))
}
