/*
 * StringBuilder helpers that append a value and a suffix and return the whole text, chain three
 * strings, restore a canvas save level and multiply-add longs.
 */
package unnamed

import android.graphics.Canvas

import androidx.fragment.app.Fragment

object BuilderUtils {
    fun appendFragment(builder: StringBuilder, fragment: Fragment, suffix: String): String {
        builder.append(fragment).append(suffix)
        return builder.toString()
    }

    fun appendBoolChar(builder: StringBuilder, arg: Boolean, suffix: Char): String {
        builder.append(arg).append(suffix)
        return builder.toString()
    }

    /**
     * A null argument is appended as the text null, so concatThree(null, "a", "b") gives "nullab".
     */
    fun concatThree(a: String?, b: String?, c: String?): StringBuilder {
        return StringBuilder().append(a).append(b).append(c)
    }

    // The marker arguments only delimit an inlined finally block
    fun restoreCanvas(startMarker: Int, canvas: Canvas, saveCount: Int, endMarker: Int) {
        // Pops every save above saveCount.
        canvas.restoreToCount(saveCount)
    }

    /**
     * Long overflow wraps without error; 3, 4, 10 and 1 give 23.
     */
    fun multiplyAdd(a: Long, b: Long, base: Long, offset: Long): Long {
        return a * b + base + offset
    }
}
