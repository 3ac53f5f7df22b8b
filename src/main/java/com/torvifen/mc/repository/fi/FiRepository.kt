/*
 * Passes points program and news requests straight to the API.
 */
package com.torvifen.mc.repository.fi

import com.torvifen.mc.sources.network.mc.McApi

class FiRepository(private val api: McApi) {

    fun getPointsProgram() = api.getPointsProgram()

    fun getNews(newsId: Long) = api.getNews(newsId)
}
