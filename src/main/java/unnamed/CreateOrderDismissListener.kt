/*
 * On dialog dismissal, presses back on the fragment's activity, or does nothing when the fragment
 * has no activity.
 */
package unnamed

import android.content.DialogInterface
import com.torvifen.mc.ui.createOrder.CreateOrderFragment

class CreateOrderDismissListener(private val fragment: CreateOrderFragment) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {
        fragment.activity?.onBackPressed()
    }
}
