package com.torvifen.mc.model.result

/**
 * The outcome of a step: a success holds [value] (which may be null), a failure holds [error].
 */
data class McResult<out T>(val value: T?, val error: Throwable? = null) {
    @Suppress("UNCHECKED_CAST")
    fun <R> fold(ifError: (Throwable) -> R, ifSuccess: (T) -> R): R =
        if (error != null) ifError(error) else ifSuccess(value as T)
}

fun Throwable.toMcError(): McResult<Nothing> = McResult(null, this)

fun <T> T.toMcSuccess(): McResult<T> = McResult(this)
