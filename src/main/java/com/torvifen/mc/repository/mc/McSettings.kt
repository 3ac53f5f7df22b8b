package com.torvifen.mc.repository.mc

import android.content.SharedPreferences
import com.torvifen.mc.model.mc.McAppSettings

/**
 * App settings, kept in the preferences file "mc_settings": "baseUrl" (the backend's, null until set),
 * and what the server's settings said: "mobileCommerce", "apiVersion".
 */
class McSettings(private val prefs: SharedPreferences) {
    val baseUrl: String? get() = prefs.getString("baseUrl", null)

    fun isMobileCommerce() = prefs.getBoolean("mobileCommerce", false)

    fun save(settings: McAppSettings) {
        prefs.edit().putBoolean("mobileCommerce", settings.mobileCommerce).putString("apiVersion", settings.apiVersion).apply()
    }
}
