package com.torvifen.mc.common.android

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

/** Twitter's app for this user id when installed, else its web page. */
fun String.getTwitterIntent(pm: PackageManager): Intent =
        viewIntent(if (pm.isInstalled("com.twitter.android")) "twitter://user?user_id=$this" else "https://twitter.com/intent/user?user_id=$this")

/** Facebook's app for this page id when installed, else its web page. */
fun String.getFacebookIntent(pm: PackageManager): Intent =
        viewIntent(if (pm.isInstalled("com.facebook.katana")) "fb://page/$this" else "https://www.facebook.com/$this")

fun getMapsIntent(lat: Float, lng: Float, name: String?): Intent =
        viewIntent("geo:$lat,$lng?q=$lat,$lng" + name?.let { "(${Uri.encode(it)})" }.orEmpty())

fun getDialIntent(phone: String) = Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone, null))

/** Starts [intent] only when some app can handle it. */
fun Activity.startSafeActivity(intent: Intent) {
    if (intent.resolveActivity(packageManager) != null) startActivity(intent)
}

private fun viewIntent(uri: String) = Intent(Intent.ACTION_VIEW, Uri.parse(uri))

private fun PackageManager.isInstalled(packageName: String) =
        try {
            getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
