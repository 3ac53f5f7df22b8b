/*
 * Tells whether the whole text matches Android's standard email address pattern.
 */
package com.torvifen.mc.common

import android.util.Patterns

fun CharSequence.isValidEmail(): Boolean = Patterns.EMAIL_ADDRESS.matcher(this).matches()
