package com.torvifen.mc.repository.mc

import com.torvifen.mc.common.rxjava2.successMap
import com.torvifen.mc.sources.network.mc.McApi

class McCommonRepository(val settings: McSettings, val preferences: McPreferences, private val api: McApi) {

    /** Loads the app settings from the server into [settings]. */
    fun initApp() = api.getSettings().successMap { settings.save(it) }
}
