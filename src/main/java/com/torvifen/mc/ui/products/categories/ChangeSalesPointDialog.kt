/*
 * Builds an alert dialog that sets only the change-sales-point message, with no buttons.
 * newInstance creates the dialog without arguments.
 */
package com.torvifen.mc.ui.products.categories

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.torvifen.mc.core.R

class ChangeSalesPointDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?) =
            AlertDialog.Builder(requireContext()).setMessage(R.string.change_sales_point_message).create()

    companion object {
        fun newInstance() = ChangeSalesPointDialog()
    }
}
