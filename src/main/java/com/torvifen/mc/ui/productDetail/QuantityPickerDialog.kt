/*
 * Uses a number picker as the dialog's view and offers the chosen quantity as a stream.
 */
package com.torvifen.mc.ui.productDetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.NumberPicker
import androidx.fragment.app.DialogFragment
import com.torvifen.mc.core.R
import io.reactivex.subjects.PublishSubject
import java.math.BigDecimal

/** Picks a quantity from 1 to 99 (ActionConsumer 6 emits it on [selectedQuantity]). */
class QuantityPickerDialog : DialogFragment() {
    /**
     * A PublishSubject gives each value only to subscribers present when it is emitted and replays
     * nothing.
     */
    val selectedQuantity = PublishSubject.create<BigDecimal>()

    /**
     * The picker starts at its minimum of 1, and its id lets other code find it in the dialog
     * view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
            NumberPicker(inflater.context).apply { id = R.id.numberPicker; minValue = 1; maxValue = 99 }
}
