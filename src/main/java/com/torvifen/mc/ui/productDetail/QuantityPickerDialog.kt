package com.torvifen.mc.ui.productDetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import androidx.fragment.app.DialogFragment
import com.torvifen.mc.core.R
import io.reactivex.subjects.PublishSubject
import java.math.BigDecimal
import unnamed.ActionConsumer

/** Picks a quantity from 1 to 99; OK emits it on [selectedQuantity] and closes. */
class QuantityPickerDialog : DialogFragment() {
    val selectedQuantity = PublishSubject.create<BigDecimal>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.dialog_quantity_picker, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<NumberPicker>(R.id.numberPicker).apply { minValue = 1; maxValue = 99 }
        view.findViewById<View>(R.id.okButton).setOnClickListener {
            ActionConsumer(this, 6).accept(it)
            dismiss()
        }
    }
}
