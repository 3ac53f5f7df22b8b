/*
 * Rx mapping function that picks its behaviour from kind and casts target and data to what that
 * branch expects; a mismatch throws ClassCastException.
 */
package unnamed

import com.torvifen.mc.common.rxjava2.justResult
import com.torvifen.mc.common.rxjava2.successMap
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.model.result.toMcError
import com.torvifen.mc.ui.auth.login.LoginFragment
import com.torvifen.mc.ui.orderDetail.McOrderDetailsFragment

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

// kind 0 maps a result through the captured mapper, 1 validates login text, any other retries the order payment
class DispatchFunction2(private val target: Any, private val kind: Int) : Function<Any, Any> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(data: Any): Any {
        when (kind) {
            0 -> {
                val mapper = target as (Any?) -> ObservableSource<*>
                val result = data as McResult<Any?>
                // Errors become a single-item Observable of the McResult error; success values go
                // to the mapper, whose source is returned as is.
                return result.fold({ error -> Observable.just(error.toMcError()) }, { value -> mapper(value) })
            }
            1 -> {
                val fragment = target as LoginFragment
                return fragment.validateText(data as CharSequence)
            }
            else -> {
                val fragment = target as McOrderDetailsFragment
                val showRetry = data as Boolean
                // A missing order or id yields false without calling the view model.
                val orderId = fragment.viewModel.viewState?.order?.id
                return if (orderId == null) {
                    false.justResult()
                } else if (showRetry) {
                    // Only reached when showRetry is true; the retry's success is mapped to true.
                    fragment.viewModel.retryOrderPayed(orderId).successMap { true }
                } else {
                    false.justResult()
                }
            }
        }
    }
}
