package com.torvifen.mc.model.result

/** What a screen renders: the current view state, whether it is loading, and the last error. */
data class McViewStateResult<out T>(val viewState: T?, val isLoading: Boolean = false, val error: Throwable? = null)
