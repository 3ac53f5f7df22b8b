/*
 * Static helpers for string formatting, parcel writes, integer checks and copying from a fixed 1
 * to 8 sequence.
 */
package unnamed

import android.os.Parcel

internal object ParcelArrayUtils {

    @JvmField val SEQUENCE_1_TO_8 = intArrayOf(1, 2, 3, 4, 5, 6, 7, 8)

    @JvmStatic
    fun formatArgs(args: Array<out Any?>, count: Int, fmt: String, expression: String?): String {
        // copyOf pads with nulls when count exceeds args.size and drops the extra arguments when
        // count is smaller.
        return String.format(fmt, *(args as Array<Any?>).copyOf(count))
    }

    @JvmStatic
    fun writeIntPair(out: Parcel, first: Int, second: Int?) {
        out.writeInt(first)
        // A null second throws NullPointerException after first has already been written to the
        // parcel.
        out.writeInt(second!!)
    }

    @JvmStatic
    fun isCaseMatch(value: Int, target: Int): Boolean {
        if (value == 0) {
            throw NullPointerException()
        }
        return value == target
    }

    @JvmStatic
    fun decrement(x: Int): Int {
        if (x == 0) {
            throw NullPointerException()
        }
        return x - 1
    }

    @JvmStatic
    fun copyPrefix(count: Int): IntArray {
        // Copies the first count values, so count 3 gives [1, 2, 3]. A count above 8 throws
        // IndexOutOfBoundsException.
        return SEQUENCE_1_TO_8.copyInto(IntArray(count), 0, 0, count)
    }

}
