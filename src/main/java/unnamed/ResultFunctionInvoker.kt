/*
 * Binds three fixed arguments ahead of the incoming value to a four-argument function and wraps
 * its return in McResult.
 */
package unnamed

import com.torvifen.mc.model.result.McResult

class ResultFunctionInvoker<T, A, B, C, T2>(
    private val function: (A, B, C, T) -> T2,
    private val first: A,
    private val second: B,
    private val third: C
) : (T) -> McResult<T2> {
    override fun invoke(t: T) = McResult(function(first, second, third, t))
}
