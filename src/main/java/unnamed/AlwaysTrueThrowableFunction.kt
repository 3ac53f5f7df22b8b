/*
 * Predicate over throwables that accepts every error, exposed as one shared instance.
 */
package unnamed

class AlwaysTrueThrowableFunction : Function1<Throwable, Boolean> {

    override fun invoke(error: Throwable): Boolean {
        return true
    }

    companion object {
        val INSTANCE: AlwaysTrueThrowableFunction = AlwaysTrueThrowableFunction()
    }
}
