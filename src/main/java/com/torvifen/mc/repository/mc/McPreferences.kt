package com.torvifen.mc.repository.mc

import android.content.SharedPreferences
import com.torvifen.mc.common.rxjava2.fromCallableResult
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.model.result.toMcSuccess
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * Login preferences, in the preferences file "mc_login": the user is logged in while the Long
 * [CUSTOMER_ID] ("customerId") is stored. Edits made straight to the file are followed too.
 */
class McPreferences(private val prefs: SharedPreferences) {
    private val logged = BehaviorSubject.createDefault(prefs.contains(CUSTOMER_ID))
    private val listener = SharedPreferences.OnSharedPreferenceChangeListener { p, _ -> logged.onNext(p.contains(CUSTOMER_ID)) }

    init {
        prefs.registerOnSharedPreferenceChangeListener(listener)
    }

    fun isLogged(): Observable<McResult<Boolean>> = logged.distinctUntilChanged().map { it.toMcSuccess() }

    /** Logs out: isLogged turns false. */
    fun clearLoginPrefs(): Observable<McResult<Unit>> = fromCallableResult {
        prefs.edit().clear().commit()
        logged.onNext(false)
    }

    companion object {
        const val CUSTOMER_ID = "customerId"
    }
}
