package unnamed

/**
 * Never returns normally; it rethrows the given throwable unchanged, so it fits any result type.
 */
object ThrowableRethrower : (Throwable) -> Nothing {
    override fun invoke(p0: Throwable): Nothing {
        throw p0
    }
}
