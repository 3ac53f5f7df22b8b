/*
 * Dialog button listener that closes the dialog and, when the sales point has a phone number,
 * starts a dial intent from the fragment's activity.
 */
package unnamed

import android.content.DialogInterface
import com.torvifen.mc.common.android.getDialIntent
import com.torvifen.mc.common.android.startSafeActivity
import com.torvifen.mc.model.mc.McSalesPointDetails
import com.torvifen.mc.ui.productDetail.ProductDetailFragment

class PhoneDialClickListener(private val salesPointDetails: McSalesPointDetails, private val fragment: ProductDetailFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        fragment.run {
            dialog.dismiss()
            // Nothing starts when phone is null or the fragment has no activity, but the dialog is
            // dismissed either way.
            salesPointDetails.phone?.let { activity?.startSafeActivity(getDialIntent(it)) }
        }
    }
}
