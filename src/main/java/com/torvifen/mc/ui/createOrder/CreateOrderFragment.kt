/*
 * Keeps the order note and edits it through an input dialog.
 */
package com.torvifen.mc.ui.createOrder

import com.torvifen.mc.core.R
import com.torvifen.mc.ui.base.BaseFragment
import com.torvifen.mc.ui.dialog.InputDialog
import io.reactivex.subjects.PublishSubject

class CreateOrderFragment : BaseFragment() {
    sealed class Action {
        sealed class ShowInput : Action() {
            object Note : ShowInput()
        }
    }

    var note: String? = null
    /**
     * Subscribes to itself when built. A Note action opens the dialog prefilled with the current
     * note, and OK replaces the note.
     */
    val actions = PublishSubject.create<Action>().apply {
        subscribe { action -> when (action) { Action.ShowInput.Note -> InputDialog.show(getString(R.string.note), null, note, { note = it }, childFragmentManager) } }
    }
}
