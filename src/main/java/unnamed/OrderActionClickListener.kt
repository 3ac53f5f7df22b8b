/*
 * Click listener for the order list and sales point detail screens. Kind chooses the action and
 * the casts, so target and argument hold different types for each kind.
 */
package unnamed

import android.view.View
import com.torvifen.mc.common.android.getMapsIntent
import com.torvifen.mc.common.android.startSafeActivity
import com.torvifen.mc.model.mc.McOrder
import com.torvifen.mc.model.mc.McSalesPointDetails
import com.torvifen.mc.ui.orders.McOrdersAdapter
import com.torvifen.mc.ui.salesPointDetail.McSalesPointDetailFragment

internal class OrderActionClickListener(
        private val target: Any?,
        private val argument: Any?,
        private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            // Kind 0 sends a retry-payment event with the order's id through the adapter callback.
            0 -> (target as (McOrdersAdapter.Event) -> Unit).invoke(McOrdersAdapter.Event.RetryOrderPayed((argument as McOrder).id))
            else -> {
                val mcSalesPointDetails = target as McSalesPointDetails
                val mcSalesPointDetailFragment = argument as McSalesPointDetailFragment
                // The maps intent starts only when latitude, longitude and the fragment's activity
                // are all non-null. Otherwise the click does nothing.
                mcSalesPointDetails.latitude?.toFloat()?.let { lat ->
                    mcSalesPointDetails.longitude?.toFloat()?.let { lng ->
                        mcSalesPointDetailFragment.activity?.startSafeActivity(getMapsIntent(lat, lng, mcSalesPointDetails.name))
                    }
                }
            }
        }
    }
}
