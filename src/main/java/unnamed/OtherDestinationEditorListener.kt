/*
 * Turns the keyboard's Done action into an emission on the fragment's doneActionSubject.
 */
package unnamed

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.torvifen.mc.ui.createOrder.otherDestination.OtherDestinationFragment

public class OtherDestinationEditorListener(
    private val fragment: OtherDestinationFragment
) : TextView.OnEditorActionListener {

    override fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Any other action returns false so the editor keeps its default handling; returning true
        // marks Done as consumed.
        if (actionId != EditorInfo.IME_ACTION_DONE) {
            return false
        }
        fragment.doneActionSubject.onNext(Any())
        return true
    }
}
