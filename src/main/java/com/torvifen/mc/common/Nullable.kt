package com.torvifen.mc.common

/** Carries a value that may be null through streams that do not accept null. */
data class Nullable<out T>(val value: T?)
