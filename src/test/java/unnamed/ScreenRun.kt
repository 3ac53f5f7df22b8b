/*
 * Helpers for the screen tests. show hands a fragment to the activity's navigator and idles the
 * looper until the fragment is resumed, current reads the main container, and startedWith captures
 * the activity that an action starts. The remaining helpers build arguments, event sinks, Timber
 * logs and blocking Rx reads.
 */
package unnamed

import android.content.Intent
import android.content.pm.*
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.torvifen.mc.core.R
import com.torvifen.mc.stub.AppRun
import com.torvifen.mc.ui.base.ISubjectAdapter
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import timber.log.Timber

fun <F : Fragment> AppRun.show(fragment: F): F = fragment.also { activity.navigator.show(it); waitUntil { it.isResumed } }

/**
 * Replaces any arguments with a new Bundle of one entry, so only the last call's key is kept.
 */
fun <F : Fragment> F.with(key: String, value: java.io.Serializable) = apply { arguments = Bundle().apply { putSerializable(key, value) } }

fun <E> MutableList<E>.adapter() = object : ISubjectAdapter<E> { override fun onNext(event: E) { add(event) } }

/**
 * uprootAll removes every other tree, and each log line is stored as the tag, a space and the
 * message.
 */
fun logged() = mutableListOf<String>().also { Timber.uprootAll(); Timber.plant(object : Timber.Tree() { override fun log(p: Int, tag: String?, message: String, t: Throwable?) { it += "$tag $message" } }) }

fun Any?.first() = (this as io.reactivex.Observable<*>).blockingFirst()

fun prefs(name: String) = RuntimeEnvironment.getApplication().getSharedPreferences(name, 0)

fun AppRun.current(): Fragment? = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer)

/** Lets an app handle [intent], then answers the intent the activity started (null: none). */
fun AppRun.startedWith(intent: Intent?, action: () -> Unit): Intent? {
    intent?.let { shadowOf(activity.packageManager).addResolveInfoForIntent(it, ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "viewer"; name = "Viewer" } }) }
    action()
    return shadowOf(activity).nextStartedActivity
}
