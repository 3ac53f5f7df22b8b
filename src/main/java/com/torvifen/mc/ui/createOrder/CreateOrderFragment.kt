package com.torvifen.mc.ui.createOrder

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import com.torvifen.mc.core.R
import com.torvifen.mc.ui.base.BaseFragment
import com.torvifen.mc.ui.dialog.InputDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import unnamed.CreateOrderDismissListener
import unnamed.FragmentClickListener2

class CreateOrderFragment : BaseFragment(R.layout.fragment_create_order) {
    sealed class Action {
        sealed class ShowInput : Action() {
            object Note : ShowInput()
        }
    }

    val actions = PublishSubject.create<Action>()
    val viewModel by lazy { ViewModelProvider(this, viewModelFactory).get(CreateOrderViewModel::class.java) }
    private val disposables = CompositeDisposable()

    /** Without the cart no order can be made: its error is told in a dialog that leaves the screen. */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<View>(R.id.noteButton).setOnClickListener(FragmentClickListener2(this, 0))
        disposables.addAll(
                actions.subscribe { action -> when (action) { Action.ShowInput.Note -> showNoteInput() } },
                viewModel.viewStateResult.observeOn(AndroidSchedulers.mainThread()).subscribe { result ->
                    showLoading(result.isLoading || result.viewState?.isLoadingOrder == true)
                    view.findViewById<TextView>(R.id.totalText).text = result.viewState?.total?.toPlainString()
                    view.findViewById<TextView>(R.id.noteText).text = result.viewState?.note
                    result.error?.let {
                        AlertDialog.Builder(requireContext()).setMessage(it.message ?: it.toString())
                                .setOnDismissListener(CreateOrderDismissListener(this)).show()
                    }
                })
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    private fun showNoteInput() = InputDialog.show(getString(R.string.note), null, viewModel.viewState?.note, { note ->
        viewModel.disposables.add(viewModel.updateViewState { it.copy(note = note) }.subscribe())
    }, childFragmentManager)
}
