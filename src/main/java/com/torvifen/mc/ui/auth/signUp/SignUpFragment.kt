package com.torvifen.mc.ui.auth.signUp

import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.torvifen.mc.common.isValidEmail
import com.torvifen.mc.core.R

class SignUpFragment : Fragment(R.layout.fragment_sign_up) {
    /** Enables sign up only while the email field holds a valid email. */
    fun onInputChanged() = view?.run {
        findViewById<View>(R.id.signUpButton).isEnabled = findViewById<EditText>(R.id.emailEditText).text.isValidEmail()
    }
}
