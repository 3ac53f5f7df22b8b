package unnamed

import com.torvifen.mc.model.mc.McPrepaymentType
import com.torvifen.mc.repository.mc.McOrderPayedRepository
import io.reactivex.ObservableSource

class OrderPayedSuccessMapper(
        private val repository: McOrderPayedRepository,
        private val customerId: Long,
        private val orderId: String,
        private val prepaymentType: McPrepaymentType
) : (Any?) -> ObservableSource<*> {
    /** The payment's value is ignored: the server is told the order is paid. */
    override fun invoke(payment: Any?): ObservableSource<*> = repository.orderPayed(customerId, orderId, prepaymentType)
}
