/*
 * Finds the first of the given characters at or after currentIndex, optionally ignoring case.
 */
package unnamed

class IndexOfAnyFunction(private val chars: CharArray, private val ignoreCase: Boolean) : Function2<CharSequence, Int, Pair<Int, Int>?> {

    override fun invoke(sequence: CharSequence, currentIndex: Int): Pair<Int, Int>? {
        val index: Int = sequence.indexOfAny(chars, currentIndex, ignoreCase = ignoreCase)
        // Each match spans one char; e.g. "a,b" with ',' from 0 gives (1, 1).
        return if (index < 0) null else Pair(index, 1)
    }
}
