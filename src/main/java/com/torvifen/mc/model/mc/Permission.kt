/*
 * Permission results, either granted or denied with request and never-ask flags, plus a grouped
 * summary.
 */
package com.torvifen.mc.model.mc

sealed class Permission {
    data class Granted(val permission: String) : Permission()
    data class Denied(val permission: String, val requested: Boolean, val neverAskAgain: Boolean) : Permission()
}

data class Permissions(val location: Boolean, val granted: List<Permission>, val denied: List<Permission>)
