/*
 * Maps any error to the fixed id list given at construction and ignores the error itself.
 */
package unnamed

class FallbackListProvider(private val ids: List<Long>) : (Throwable) -> List<Long> {
    override fun invoke(err: Throwable): List<Long> = ids
}
