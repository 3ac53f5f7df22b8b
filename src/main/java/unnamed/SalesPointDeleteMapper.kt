/*
 * For a sales point id, calls the API to delete the subscription to it and maps success through
 * SalesPointIdMapper.
 */
package unnamed

import com.torvifen.mc.common.rxjava2.successMap
import com.torvifen.mc.sources.network.mc.McAuthNetworkSource
import io.reactivex.functions.Function

class SalesPointDeleteMapper(private val auth: McAuthNetworkSource, private val subscriptionId: Long) : Function<Long, Any> {

    override fun apply(salesPointId: Long): Any {
        // take(1) ends the stream after the first response.
        return auth.api.deleteSubscriptionToSalesPoint(subscriptionId, salesPointId).take(1).successMap(SalesPointIdMapper(salesPointId))
    }
}
