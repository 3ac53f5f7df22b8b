/*
 * Wraps a fixed Long, which may be null, as a one-argument function over a sales point that
 * ignores its argument.
 */
package unnamed

import com.torvifen.cassanova.mobile.commerce.entity.impl.AppCustomerDeviceFidelitySalesPoint
import kotlin.jvm.internal.Lambda

internal class ConstantLongLambda(
        private val value: Long?
) : Lambda<Long?>(1), Function1<AppCustomerDeviceFidelitySalesPoint, Long?> {
    override fun invoke(salesPoint: AppCustomerDeviceFidelitySalesPoint): Long? {
        return value
    }
}
