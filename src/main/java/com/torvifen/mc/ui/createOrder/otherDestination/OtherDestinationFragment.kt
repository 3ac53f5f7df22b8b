/*
 * Hosts the other-destination screen and feeds its keyboard Done events into a step function.
 */
package com.torvifen.mc.ui.createOrder.otherDestination

import androidx.lifecycle.ViewModelProvider
import com.torvifen.mc.core.R
import com.torvifen.mc.ui.base.BaseFragment
import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.subjects.PublishSubject
import unnamed.MultiStepApplyFunction

class OtherDestinationFragment : BaseFragment(R.layout.fragment_other_destination) {
    val viewModel by lazy { ViewModelProvider(this, viewModelFactory).get(OtherDestinationViewModel::class.java) }

    /** Done on the keyboard stores the typed destination. */
    @Suppress("UNCHECKED_CAST")
    val doneActionSubject = PublishSubject.create<Any>().apply {
        // concatMap runs each event's returned Observable to completion before starting the next,
        // so repeated Done presses are handled in order.
        concatMap(MultiStepApplyFunction(this@OtherDestinationFragment, 4) as Function<Any, Observable<Any>>).subscribe()
    }
}
