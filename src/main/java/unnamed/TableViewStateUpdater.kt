/*
 * Reads the table field from the fragment's current view into the view state and keeps the other
 * fields. Text with surrounding spaces is kept as typed, without trimming.
 */
package unnamed

import android.widget.EditText
import com.torvifen.mc.core.R
import com.torvifen.mc.ui.createOrder.table.TableFragment
import com.torvifen.mc.ui.createOrder.table.TableViewState

class TableViewStateUpdater(private val fragment: TableFragment) : (TableViewState) -> TableViewState {
    /** A blank field, or no view, means no table. */
    override fun invoke(state: TableViewState) =
            state.copy(table = fragment.view?.findViewById<EditText>(R.id.tableEditText)?.text?.toString()?.takeIf { it.isNotBlank() })
}
