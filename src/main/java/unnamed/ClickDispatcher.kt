/*
 * Handles a click in one of two ways picked by kind. Kind 0 opens a Twitter intent built from a
 * string argument on behalf of a HomeFragment. Any other kind forwards a DeliveryDay to its
 * DeliveryDayViewHolder. Owner and argument are cast inside each branch, so a mismatched pair
 * throws when the click happens.
 */
package unnamed

import android.view.View
import com.torvifen.fidelity.ui.home.HomeFragment
import com.torvifen.mc.common.android.getTwitterIntent
import com.torvifen.mc.common.android.startSafeActivity
import com.torvifen.mc.model.mc.DeliveryDay
import com.torvifen.mc.ui.createOrder.deliveryDay.DeliveryDayViewHolder

public class ClickDispatcher(
    private val owner: Any,
    private val argument: Any,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) { // 0 -> HomeFragment Twitter link, otherwise DeliveryDayViewHolder item click
            0 -> {
                val fragment = owner as HomeFragment
                val number = argument as String
                // The click does nothing if the fragment has no activity or that activity has no
                // package manager.
                val activity = fragment.activity ?: return
                val packageManager = activity.packageManager ?: return
                activity.startSafeActivity(number.getTwitterIntent(packageManager))
            }
            else -> {
                val holder = owner as DeliveryDayViewHolder
                val deliveryDay = argument as DeliveryDay
                holder.onNext(deliveryDay)
            }
        }
    }
}
