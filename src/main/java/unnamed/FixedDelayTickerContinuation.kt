/*
 * Continuation object that holds the suspended state of fixedDelayTicker between resumptions and
 * sends control back into that function when resumed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS", "CANNOT_OVERRIDE_INVISIBLE_MEMBER")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.fixedDelayTicker

class FixedDelayTickerContinuation(
    continuation: Continuation<Any?>
) : ContinuationImpl(continuation) {
    @JvmField
    var delayMillis: Long = 0L
    @JvmField
    var channel: SendChannel<Unit>? = null
    @JvmField
    var result: Any? = null
    @JvmField
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // The whole Result is stored, not its unwrapped value.
        this.result = result
        // The OR sets only the sign bit and keeps the lower bits of label.
        label = label or Int.MIN_VALUE
        // Re-enters the ticker's state machine with this continuation
        return (::fixedDelayTicker as (Long, Long, SendChannel<Unit>?, Continuation<Any?>) -> Any?)(0L, 0L, null, this)
    }
}
