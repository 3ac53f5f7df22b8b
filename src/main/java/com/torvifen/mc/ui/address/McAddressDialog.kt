/*
 * Holds the address dialog's selection state and its view model, plus sealed types for the confirm
 * actions and their results.
 */
package com.torvifen.mc.ui.address

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.torvifen.mc.model.mc.McAddress
import com.torvifen.mc.ui.base.BaseActivity

class McAddressDialog : DialogFragment() {
    var selectedAddress: McAddress? = null
    var shouldAskForSave = true
    /**
     * This is a Lazy object, not a delegate, so callers read viewModelLazy.value. The first read
     * needs the dialog attached to a BaseActivity, or requireActivity or the cast throws.
     */
    val viewModelLazy = lazy { ViewModelProvider(this, (requireActivity() as BaseActivity).viewModelFactory).get(McAddressViewModel::class.java) }
}

sealed class ConfirmAction {
    object ConfirmPressed : ConfirmAction()
    class SaveAsDefault(val address: McAddress) : ConfirmAction()
    class ContinueWithoutSaving(val address: McAddress) : ConfirmAction()
}

sealed class ConfirmResult {
    object NotValid : ConfirmResult()
    object AskForSave : ConfirmResult()
    class Done(val address: McAddress) : ConfirmResult()
}
