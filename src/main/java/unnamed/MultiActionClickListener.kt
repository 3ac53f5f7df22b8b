/*
 * Handles clicks for three unrelated screens, where kind decides both the action and how target
 * and argument are cast.
 */
package unnamed

import android.view.View
import com.torvifen.fidelity.ui.home.HomeFragment
import com.torvifen.mc.common.android.getFacebookIntent
import com.torvifen.mc.common.android.startSafeActivity
import com.torvifen.mc.model.mc.McOrder
import com.torvifen.mc.ui.base.BaseActivity
import com.torvifen.mc.ui.base.handleMcError
import com.torvifen.mc.ui.orders.McOrdersAdapter

class MultiActionClickListener(
        private val target: Any?,
        private val argument: Any?,
        private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            // Opens the Facebook intent built from the number only when the fragment has an
            // activity and a package manager. The activity is read again for the launch, so if it
            // is null by then nothing starts.
            0 -> {
                val fragment = target as HomeFragment
                val number = argument as String
                fragment.activity
                        ?.packageManager
                        ?.let { packageManager ->
                            fragment.activity
                                    ?.startSafeActivity(number.getFacebookIntent(packageManager))
                        }
            }
            // The roles are reversed here: argument is the activity and target is the error.
            1 -> handleMcError(argument as BaseActivity, target as Throwable)
            else -> {
                // Any other kind forwards an order-detail event carrying the order id to the
                // adapter's event callback.
                val onEvent = target as (McOrdersAdapter.Event) -> Unit
                val order = argument as McOrder
                onEvent(McOrdersAdapter.Event.OpenOrderDetail(order.id))
            }
        }
    }
}
