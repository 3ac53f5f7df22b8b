/*
 * Dialog button handler that closes the dialog and leaves the pay screen for the order list.
 */
package unnamed

import android.content.DialogInterface
import androidx.activity.OnBackPressedCallback
import com.torvifen.mc.ui.tsPay.TsPayFragment

internal class TsPayNavigateToOrdersListener(
        private val callback: OnBackPressedCallback,
        private val fragment: TsPayFragment
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        // Disabling the back callback first stops it from receiving back presses once the order
        // list is shown.
        callback.isEnabled = false
        fragment.navigator.navigateToOrderList()

    }
}
