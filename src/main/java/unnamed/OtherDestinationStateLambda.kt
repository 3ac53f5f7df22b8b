/*
 * Copies the destination field's text from the fragment's current view into the view state and
 * keeps its other fields. The field is read each time invoke runs, not when the object is built,
 * and non-blank text is kept untrimmed.
 */
package unnamed

import android.widget.EditText
import com.torvifen.mc.core.R
import com.torvifen.mc.ui.createOrder.otherDestination.OtherDestinationFragment
import com.torvifen.mc.ui.createOrder.otherDestination.OtherDestinationViewState

class OtherDestinationStateLambda(private val fragment: OtherDestinationFragment) : (OtherDestinationViewState) -> OtherDestinationViewState {
    /** A blank field, or no view, means none. */
    override fun invoke(state: OtherDestinationViewState) =
            state.copy(destination = fragment.view?.findViewById<EditText>(R.id.destinationEditText)?.text?.toString()?.takeIf { it.isNotBlank() })
}
