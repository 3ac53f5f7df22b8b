/*
 * Filter view state holding a flag that is off by default, plus a sales point's id and name.
 */
package com.torvifen.fidelity.ui.news

data class NewsFilterViewState(val enabled: Boolean = false) {
    data class SalesPoint(val id: Long, val name: String)
}
