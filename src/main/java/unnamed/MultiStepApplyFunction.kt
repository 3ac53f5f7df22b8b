/*
 * One Rx Function covering six cases, where kind selects the target's type and what apply returns:
 * a filter toggle, a paged query fetch, clearing login preferences, app start-up, or one of two
 * view state updates. Only kinds 1 and 5 read the incoming value t; the others ignore it.
 */
package unnamed

import com.torvifen.fidelity.ui.news.filter.NewsFilterDialog
import com.torvifen.mc.common.rxjava2.QuerySubject
import com.torvifen.mc.repository.mc.McCommonRepository
import com.torvifen.mc.ui.auth.splash.SplashFragment
import com.torvifen.mc.ui.createOrder.otherDestination.OtherDestinationFragment
import com.torvifen.mc.ui.productDetail.feature.FeaturesDialog
import com.torvifen.mc.ui.productDetail.feature.SkusAdapter
import io.reactivex.Observable
import io.reactivex.functions.Function

class MultiStepApplyFunction(
        private val target: Any?,
        private val kind: Int
) : Function<Any?,Any?> {

    override fun apply(t: Any?): Any? {
        return when (kind) {
            0 -> (target as NewsFilterDialog).viewModel.toggleFilter()
            1 -> (target as QuerySubject)
                    .let { subject ->
                        (t as Int)
                                .let {
                                    // Past the first page, stop once the query reports completion
                                    if (it == 1 || subject.results.value?.completed != true)
                                        // t is a 1-based page number, so page 3 with pageSize 20
                                        // fetches from offset 40. Page 1 is always fetched, and
                                        // later pages are also fetched while results are still
                                        // null. take(1) ends the stream after the first page
                                        // result.
                                        subject.fetchPage((it - 1) * subject.pageSize, subject.pageSize, subject.params.value?.value)
                                                .doOnNext(PageResultConsumer(subject, it, 1))
                                                .take(1)
                                    else
                                        Observable.empty()
                                }
                    }
            // The returned value is whatever clearLoginPrefs returns.
            2 -> (target as McCommonRepository)
                    .let {
                        it.preferences.clearLoginPrefs()
                    }
            3 -> (target as SplashFragment)
                    .let {
                        it.viewModel.initApp()

                    }
            4 -> {
                val otherDestinationFragment = target as OtherDestinationFragment
                otherDestinationFragment.viewModel.updateViewState(OtherDestinationStateLambda(otherDestinationFragment))
            }
            else -> {
                val dialog = target as FeaturesDialog
                val event = t as SkusAdapter.Event
                // Only Sku events update the view state and then pass through DialogEventConsumer.
                // Any other event maps to an empty Observable, so nothing is emitted for it.
                return (event as? SkusAdapter.Event.Sku)?.let {
                    dialog.viewModel
                            .updateViewState(SkuStateLambda(it, dialog))
                            .doOnNext(DialogEventConsumer(dialog, 7))
                } ?: Observable.empty<Any>()
            }

        }
    }
}
