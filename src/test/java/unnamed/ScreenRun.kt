package unnamed

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import androidx.fragment.app.Fragment
import com.torvifen.mc.core.R
import com.torvifen.mc.stub.AppRun
import org.robolectric.Shadows.shadowOf

/** Shows [fragment] in MainActivity's container, on the back stack, and waits until it is resumed. */
fun <F : Fragment> AppRun.show(fragment: F): F = fragment.also { activity.navigator.show(it); waitUntil { it.isResumed } }

fun AppRun.current(): Fragment? = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer)

/** Lets an app handle [intent], then answers the intent the activity started (null: none). */
fun AppRun.startedWith(intent: Intent?, action: () -> Unit): Intent? {
    intent?.let { shadowOf(activity.packageManager).addResolveInfoForIntent(it, ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "viewer"; name = "Viewer" } }) }
    action()
    return shadowOf(activity).nextStartedActivity
}
