package com.torvifen.mc.ui.auth.signUp

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.jakewharton.rxbinding2.widget.RxTextView
import com.torvifen.mc.common.isValidEmail
import com.torvifen.mc.core.R
import io.reactivex.disposables.Disposable
import unnamed.ActionConsumer

class SignUpFragment : Fragment(R.layout.fragment_sign_up) {
    private var textChanges: Disposable? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        textChanges = RxTextView.textChanges(view.findViewById<EditText>(R.id.emailEditText)!!).subscribe(ActionConsumer(this, 4))
    }

    override fun onDestroyView() {
        textChanges?.dispose()
        super.onDestroyView()
    }

    /** Enables sign up only while the email field holds a valid email. */
    fun onInputChanged() {
        val view = view ?: return
        view.findViewById<View>(R.id.signUpButton)!!.isEnabled = view.findViewById<EditText>(R.id.emailEditText)!!.text.isValidEmail()
    }
}
