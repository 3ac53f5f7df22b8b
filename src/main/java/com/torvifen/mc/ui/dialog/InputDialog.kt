package com.torvifen.mc.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/** A text input dialog; OK hands the entered text to [listener] (kept in a field, so not across recreation). */
class InputDialog : DialogFragment() {
    private var title = ""
    private var hint: String? = null
    private var text: String? = null
    private var listener: ((String) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val editText = EditText(requireContext())
        editText.hint = hint
        editText.setText(text)
        return AlertDialog.Builder(requireContext())
                .setTitle(title)
                .setView(editText)
                .setPositiveButton(android.R.string.ok) { _, _ -> listener?.invoke(editText.text.toString()) }
                .setNegativeButton(android.R.string.cancel, null)
                .create()
    }

    companion object {
        fun show(title: String, hint: String?, text: String?, listener: (String) -> Unit, fragmentManager: FragmentManager) {
            val dialog = InputDialog()
            dialog.title = title
            dialog.hint = hint
            dialog.text = text
            dialog.listener = listener
            dialog.show(fragmentManager, "input")
        }
    }
}
