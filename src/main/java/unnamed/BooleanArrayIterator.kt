/*
 * Walks a boolean array from start to end, turning a read past the end into
 * NoSuchElementException.
 */
package unnamed

import java.util.NoSuchElementException
import kotlin.collections.BooleanIterator

class BooleanArrayIterator(private val array: BooleanArray) : BooleanIterator() {
    private var index: Int = 0
    override fun hasNext() = index < array.size
    override fun nextBoolean() = try {
        array[index++]
    } catch (e: ArrayIndexOutOfBoundsException) {
        // index++ already ran before the access failed, so this keeps index at the array size.
        index--
        throw NoSuchElementException(e.message)
    }
}
