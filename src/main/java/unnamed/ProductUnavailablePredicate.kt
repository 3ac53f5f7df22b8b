/*
 * Matches order-creation errors whose code is PRODUCT_NOT_AVAILABLE; every other code gives false.
 */
package unnamed

import com.torvifen.mc.model.mc.CreateOrderError
import com.torvifen.mc.model.mc.CreateOrderErrorCode

object ProductUnavailablePredicate : (CreateOrderError) -> Boolean {
    override fun invoke(item: CreateOrderError) = item.code == CreateOrderErrorCode.PRODUCT_NOT_AVAILABLE
}
