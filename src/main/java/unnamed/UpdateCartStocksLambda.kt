/*
 * Adapts the cart stock update into a function taking Unit. It ignores its argument and returns
 * whatever updateCartStocks returns.
 */
package unnamed

import com.torvifen.mc.repository.mc.McCreateOrderRepository
import kotlin.jvm.internal.Lambda

internal class UpdateCartStocksLambda(
       private val repository: McCreateOrderRepository 
) : Lambda<Any?>(1), Function1<Unit, Any?> {
    override fun invoke(unit: Unit): Any? {
        return repository.cartRepository.updateCartStocks()
    }
}
