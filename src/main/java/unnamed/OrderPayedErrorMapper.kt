package unnamed

import com.torvifen.mc.repository.mc.McOrderPayedRepository
import io.reactivex.ObservableSource

class OrderPayedErrorMapper(
        private val repository: McOrderPayedRepository,
        private val orderId: String
) : (Throwable) -> ObservableSource<*> {
    /** The error itself is not sent: the server is told the order's payment failed. */
    override fun invoke(error: Throwable): ObservableSource<*> = repository.orderPaymentFailed(orderId)
}
