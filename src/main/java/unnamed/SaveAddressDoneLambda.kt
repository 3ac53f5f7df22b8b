/*
 * Ignores its Unit input and returns Done with the address of the held SaveAsDefault action; other
 * action types throw ClassCastException.
 */
package unnamed

import com.torvifen.mc.ui.address.ConfirmAction
import com.torvifen.mc.ui.address.ConfirmResult

class SaveAddressDoneLambda(private val action: ConfirmAction) : (Unit) -> ConfirmResult {
    override fun invoke(unit: Unit): ConfirmResult =
        ConfirmResult.Done((action as ConfirmAction.SaveAsDefault).address)
}
