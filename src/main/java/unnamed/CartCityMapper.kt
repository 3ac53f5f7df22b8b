/*
 * Turns the cart's sales points into a "name;city" label for the buyFrom point, wrapped as an
 * McResult success, or into null depending on the license mix.
 */
package unnamed

import com.torvifen.mc.model.mc.LicenseType
import com.torvifen.mc.model.mc.SalesPointInfoForCart
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.model.result.toMcSuccess

import io.reactivex.functions.Function

object CartCityMapper : Function<List<SalesPointInfoForCart>, McResult<String?>> {
    override fun apply(salesPoints: List<SalesPointInfoForCart>): McResult<String?> {
        // first throws NoSuchElementException when no point has buyFrom set, which includes an
        // empty list.
        val salesPointName = salesPoints.first { it.buyFrom }.name
        val city = salesPoints.first { it.buyFrom }.city
        var label: String? = salesPointName + ";" + city
        // The label is kept for marketplace-only carts, or when more than one mobile commerce sales point is involved
        if (!salesPoints.all { it.licenseType == LicenseType.MARKETPLACE }) {
            val commerceSalesPoints = salesPoints.filter {
                it.licenseType == LicenseType.MOBILE_COMMERCE || it.licenseType == LicenseType.MARKETPLACE
            }
            // Examples: MOBILE_COMMERCE plus MARKETPLACE gives null because only one mobile
            // commerce point is present, two MOBILE_COMMERCE keep the label, and a single
            // MOBILE_COMMERCE gives null.
            if (commerceSalesPoints.size > 1) {
                if (salesPoints.count { it.licenseType == LicenseType.MOBILE_COMMERCE } <= 1) {
                    label = null
                }
            } else {
                label = null
            }
        }
        return label.toMcSuccess()
    }
}
