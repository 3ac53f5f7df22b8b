package unnamed

/**
 * An iterator over the elements of an IntArray.
 */
class IntArrayIterator(val array: IntArray) : IntIterator() {
    var index: Int = 0

    override fun hasNext(): Boolean = (index < array.size)

    override fun nextInt(): Int {
        val current = index
        try {
            val next = array[current] // might throw AIOOBE
            index = current + 1
            return next
        } catch (e: ArrayIndexOutOfBoundsException) {
            // index stays unchanged, so a failed call leaves the iterator at the end; the error
            // becomes NoSuchElementException, as Iterator requires.
            index = current
            throw NoSuchElementException(e.message)
        }
    }
}
