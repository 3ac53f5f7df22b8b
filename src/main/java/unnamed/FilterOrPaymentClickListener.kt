/*
 * Handles a click either as a news filter choice or as a payment type choice, picked by selector.
 * Selector 0 forwards a sales point to its NewsFilterViewHolder; any other value sends a payment
 * type to the PaymentTypeAdapter. The roles of holder and item swap between the two branches.
 */
package unnamed

import android.view.View
import com.torvifen.fidelity.ui.news.NewsFilterViewState
import com.torvifen.fidelity.ui.news.filter.NewsFilterViewHolder
import com.torvifen.mc.ui.createOrder.paymentType.PaymentTypeAdapter
import com.torvifen.mc.ui.createOrder.viewState.CreateOrderPaymentType

public class FilterOrPaymentClickListener(private val holder: Any, private val item: Any, private val selector: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (selector) {
            // news filter: forward the clicked sales point
            0 -> {
                val salesPoint = item as NewsFilterViewState.SalesPoint
                (holder as NewsFilterViewHolder).onNext(salesPoint)
            }
            // payment type: holder is the payment type, item is the adapter
            else -> {
                val paymentType = holder as CreateOrderPaymentType
                val adapter = item as PaymentTypeAdapter
                // A payment type flagged for insufficient credit is not forwarded, so clicks on it
                // are ignored.
                if (!paymentType.insufficientCredit) adapter.onNext(paymentType)
            }
        }
    }
}
