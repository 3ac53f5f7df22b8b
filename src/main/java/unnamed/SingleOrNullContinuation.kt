/*
 * Continuation object that keeps the suspended state of Flow.singleOrNull and sends control back
 * into that function when resumed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS", "CANNOT_OVERRIDE_INVISIBLE_MEMBER")

package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.singleOrNull

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class SingleOrNullContinuation<T>(
    continuation: Continuation<Any?>
) : ContinuationImpl(continuation) {
    @JvmField
    var resultRef: Ref.ObjectRef<Any?>? = null
    @JvmField
    var collector: FlowCollector<T>? = null
    @JvmField
    var result: Any? = null
    @JvmField
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // The whole Result is stored, not its unwrapped value.
        this.result = result
        // The OR sets only the sign bit and keeps the lower bits of label.
        label = label or Int.MIN_VALUE
        // Re-enters singleOrNull's state machine with this continuation
        return (Flow<T>::singleOrNull as (Flow<T>?, Continuation<Any?>) -> Any?)(null, this)
    }
}
