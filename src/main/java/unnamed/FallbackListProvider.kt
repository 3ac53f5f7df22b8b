package unnamed

/**
 * Ignores the error and always returns the list given at construction.
 */
class FallbackListProvider : (Throwable) -> List<Long> {
    constructor(
        ids: List<Long>
    ) {
        this.ids = ids
    }

    private val ids: List<Long>

    override fun invoke(err: Throwable): List<Long> = ids
}
