package com.torvifen.mc.ui.auth.login

import androidx.fragment.app.Fragment
import com.torvifen.mc.common.isValidEmail
import com.torvifen.mc.common.rxjava2.justResult

class LoginFragment : Fragment() {
    /** Whether [text] is a valid email, as a result like the other steps of the login flow. */
    fun validateText(text: CharSequence) = text.isValidEmail().justResult()
}
