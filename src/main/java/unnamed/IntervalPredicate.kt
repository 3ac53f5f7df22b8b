/*
 * Accepts a timed interval only when its time value is below 2000.
 */
package unnamed

import io.reactivex.functions.Predicate
import io.reactivex.schedulers.Timed

object IntervalPredicate : Predicate<Timed<Unit>> {
    override fun test(interval: Timed<Unit>) = interval.time() < 2000L
}
