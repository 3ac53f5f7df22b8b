/*
 * Checks whether the cart can be bought from the given sales point, emitting a validation code, or
 * null when all checks pass, through justResult. The input pairs the configured sales points with
 * the cart total, and the first matching branch of the when wins.
 */
package unnamed

import com.torvifen.mc.common.rxjava2.justResult
import com.torvifen.mc.model.fi.FiSalesPointValidation
import com.torvifen.mc.model.mc.SalesPointConfiguration
import com.torvifen.mc.repository.mc.McCommonRepository
import io.reactivex.Observable
import java.math.BigDecimal

class SalesPointValidator(private val repository: McCommonRepository, private val salesPointId: Long) : Function1<Pair<List<SalesPointConfiguration>, BigDecimal>, Observable<*>> {

    override fun invoke(pair: Pair<List<SalesPointConfiguration>, BigDecimal>): Observable<*> {
        val (salesPointsConfiguration, totalCost) = pair

        // Null when salesPointId is not among the configurations.
        val buyingSalesPoint = salesPointsConfiguration.find { it.idSalesPoint == salesPointId }

        // A non-empty cart bought from another sales point has to be cleared first
        return when {
            salesPointsConfiguration.none() -> justResult(FiSalesPointValidation.NO_SALES_POINT_AVAILABLE)
            // A missing target only blocks in mobile-commerce mode; otherwise evaluation
            // continues.
            buyingSalesPoint == null && repository.settings.isMobileCommerce() -> justResult(FiSalesPointValidation.NO_MOBILE_COMMERCE_SALES_POINT_SELECTED)
            // Example: total 5, target id 7, current buying point id 3 gives CLEAR_CART; with no
            // target and nothing marked iAmBuyingFromIt, null equals null and the check passes.
            totalCost > BigDecimal.ZERO && buyingSalesPoint?.idSalesPoint != salesPointsConfiguration.find { it.iAmBuyingFromIt }?.idSalesPoint -> justResult(FiSalesPointValidation.CLEAR_CART)
            else -> justResult(null)
        }
    }
}
