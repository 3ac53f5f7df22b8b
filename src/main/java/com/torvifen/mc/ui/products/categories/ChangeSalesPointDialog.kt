package com.torvifen.mc.ui.products.categories

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.torvifen.mc.core.R

/** Tells the customer how to buy from another sales point. */
class ChangeSalesPointDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = AlertDialog.Builder(requireContext())
            .setTitle(R.string.change_sales_point)
            .setMessage(R.string.change_sales_point_message)
            .setPositiveButton(android.R.string.ok, null)
            .create()

    companion object {
        fun newInstance() = ChangeSalesPointDialog()
    }
}
