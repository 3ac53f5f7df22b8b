/*
 * Hands a producer scope and its channel to a producer block, then keeps the coroutine suspended
 * until that channel closes.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.awaitClose

internal suspend fun runChannelProducer(
        producer: CoroutineScope.(SendChannel<Any?>) -> Unit,
        scope: ProducerScope<Any?>
): Unit {
    producer(scope, scope.channel)
    // The empty block means closing or cancelling the channel runs no cleanup.
    scope.awaitClose { }
}
