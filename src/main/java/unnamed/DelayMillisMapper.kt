/*
 * Converts each value to a delay in milliseconds through the provider's Duration and the
 * coroutines library's internal toDelayMillis.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.time.Duration

import kotlinx.coroutines.toDelayMillis

class DelayMillisMapper<T>(private val durationProvider: (T) -> Duration) : (T) -> Long {
    override fun invoke(value: T) = durationProvider(value).toDelayMillis()
}
