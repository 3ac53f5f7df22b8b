/*
 * Walks a FloatArray without boxing, with hasNext and nextFloat sharing the one index.
 */
package unnamed

import kotlin.collections.FloatIterator

class FloatArrayIterator(private val array: FloatArray) : FloatIterator() {
    var index = 0
    override fun hasNext(): Boolean = index < array.size
    override fun nextFloat(): Float {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Undo the increment so a read past the end leaves index at array.size, and hasNext
            // stays false.
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
