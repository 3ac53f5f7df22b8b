/*
 * Rethrows whatever throwable it receives, and its Nothing return type marks it as never returning
 * normally.
 */
package unnamed

object ThrowableRethrower : (Throwable) -> Nothing {
    override fun invoke(error: Throwable): Nothing {
        throw error
    }
}
