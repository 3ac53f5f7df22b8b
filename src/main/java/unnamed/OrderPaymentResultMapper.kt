/*
 * Maps an order payment result to the next observable source by folding it into one of two
 * mappers, both bound to the same repository and order id.
 */
package unnamed

import com.torvifen.mc.model.mc.McPrepaymentType
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.repository.mc.McOrderPayedRepository
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class OrderPaymentResultMapper(private val repository: McOrderPayedRepository,
                               private val customerId: Long,
                               private val orderId: String,
                               private val prepaymentType: McPrepaymentType) : Function<McResult<*>, ObservableSource<*>> {

    /**
     * fold receives OrderPayedErrorMapper first and OrderPayedSuccessMapper second; only the
     * success mapper also gets the customer id and prepayment type.
     */
    override fun apply(result: McResult<*>) = result.fold(OrderPayedErrorMapper(repository, orderId),
            OrderPayedSuccessMapper(repository, customerId, orderId, prepaymentType))
}
