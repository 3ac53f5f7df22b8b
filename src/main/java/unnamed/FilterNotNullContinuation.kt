/*
 * Drains a channel of nullable elements into the destination, skips nulls, and returns that same
 * collection once the channel closes.
 */
package unnamed

import kotlinx.coroutines.channels.ReceiveChannel

private suspend fun <E : Any, C : kotlin.collections.MutableCollection<in E>> ReceiveChannel<E?>.filterNotNullTo(
    destination: C
): C {
    val iterator = iterator()
    while (iterator.hasNext()) {
        iterator.next()?.let(destination::add)
    }
    return destination
}
