package com.torvifen.mc.ui.createOrder.otherDestination

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import com.torvifen.mc.core.R
import com.torvifen.mc.ui.base.BaseFragment
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import io.reactivex.subjects.PublishSubject
import unnamed.MultiStepApplyFunction
import unnamed.OtherDestinationEditorListener

class OtherDestinationFragment : BaseFragment(R.layout.fragment_other_destination) {
    val viewModel by lazy { ViewModelProvider(this, viewModelFactory).get(OtherDestinationViewModel::class.java) }

    /** Emits when the keyboard's Done is pressed in the destination field. */
    val doneActionSubject = PublishSubject.create<Any>()
    private var done: Disposable? = null

    /** Done stores the typed destination. */
    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<EditText>(R.id.destinationEditText).setOnEditorActionListener(OtherDestinationEditorListener(this))
        done = doneActionSubject.concatMap(MultiStepApplyFunction(this, 4) as Function<Any, Observable<Any>>).subscribe()
    }

    override fun onDestroyView() {
        done?.dispose()
        super.onDestroyView()
    }
}
