/*
 * Groups a permission status snapshot: a location flag and lists of permission names.
 */
package com.torvifen.mc.common.rxjava2

class PermissionSubject {
    data class StatusPermissions(
        val location: Boolean,
        val granted: List<String>,
        val denied: List<String>,
        val deniedNever: List<String>,
        val requestable: List<String>
    )
}
