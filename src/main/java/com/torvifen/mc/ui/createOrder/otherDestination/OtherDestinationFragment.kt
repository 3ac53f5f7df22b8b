package com.torvifen.mc.ui.createOrder.otherDestination

import androidx.lifecycle.ViewModelProvider
import com.torvifen.mc.core.R
import com.torvifen.mc.ui.base.BaseFragment
import io.reactivex.subjects.PublishSubject

class OtherDestinationFragment : BaseFragment(R.layout.fragment_other_destination) {
    val viewModel by lazy { ViewModelProvider(this, viewModelFactory).get(OtherDestinationViewModel::class.java) }
    val doneActionSubject = PublishSubject.create<Any>()
}
