/*
 * Checks login input as an email address.
 */
package com.torvifen.mc.ui.auth.login

import androidx.fragment.app.Fragment
import com.torvifen.mc.common.isValidEmail
import com.torvifen.mc.common.rxjava2.justResult

class LoginFragment : Fragment() {
    /**
     * Applies no rule beyond isValidEmail.
     */
    fun validateText(text: CharSequence) = text.isValidEmail().justResult()
}
