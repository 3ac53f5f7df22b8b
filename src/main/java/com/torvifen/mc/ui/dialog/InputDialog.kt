/*
 * Asks for one line of text in an alert dialog and hands it to a callback. show sets the fields on
 * a new instance before showing it, and onCreateDialog reads them to build the view.
 */
package com.torvifen.mc.ui.dialog

import android.os.Bundle
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/** OK hands the entered text to [listener] (a field: not kept across recreation). */
class InputDialog : DialogFragment() {
    private var title = ""
    private var hint: String? = null
    private var text: String? = null
    /**
     * After the system recreates the dialog, this is the empty default, so OK then does nothing.
     */
    private var listener: (String) -> Unit = {}

    override fun onCreateDialog(savedInstanceState: Bundle?) = EditText(context).let { editText ->
        editText.hint = hint
        editText.setText(text)
        // Only OK calls the listener, so closing the dialog any other way leaves it uncalled.
        AlertDialog.Builder(requireContext()).setTitle(title).setView(editText)
                .setPositiveButton(android.R.string.ok) { _, _ -> listener(editText.text.toString()) }.create()
    }

    companion object {
        fun show(title: String, hint: String?, text: String?, listener: (String) -> Unit, fragmentManager: FragmentManager) =
                InputDialog().also { it.title = title; it.hint = hint; it.text = text; it.listener = listener }.show(fragmentManager, null)
    }
}
