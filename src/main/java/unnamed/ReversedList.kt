package unnamed

/**
 * Represents a list which iterates the underlying [delegate] list in reversed order and reverses indices of all method calls.
 */
public class ReversedList<ELEM>(private val delegate: List<ELEM>) : AbstractList<ELEM>() {

    /**
     * Size is read from the delegate on each call, so later changes to the delegate show through.
     */
    override public val size: Int
        get() = delegate.size

    override public fun get(index: Int): ELEM {
        // Index 0 reads the delegate's last element; with size 4, get(1) reads delegate[2].
        return delegate[reverseElementIndex(index)]
    }
}

/** Index i of a list of size n is n-1-i; an index outside [0, n) throws. */
private fun List<*>.reverseElementIndex(index: Int): Int =
    if (index in indices) lastIndex - index else throw IndexOutOfBoundsException("Index $index, size $size")
