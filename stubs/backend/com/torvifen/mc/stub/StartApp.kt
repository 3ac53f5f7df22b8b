// The start: MainActivity launched under Robolectric against the stand-in backend, printing what
// the screen shows. AppRun is the same start for the tests.
package com.torvifen.mc.stub

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.torvifen.mc.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() = AppRun().run {
        waitUntil { screenText().any { it.contains("Espresso") } }
        screenText().forEach(::println)
        backend.shutdown()
    }
}

/** A fresh StubBackend, the app's base-URL setting pointed at it, and MainActivity started. */
class AppRun(configure: (StubBackend) -> Unit = {}) {
    val backend = StubBackend().also(configure)
    val activity: MainActivity

    init {
        RuntimeEnvironment.getApplication().getSharedPreferences("mc_settings", 0).edit().putString("baseUrl", backend.baseUrl).commit()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /** Runs the main looper (and its frames) until [condition] holds; fails after 10 s. */
    fun waitUntil(condition: () -> Boolean) {
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("condition not met")
    }

    /** The texts of the shown text views, top to bottom. */
    fun screenText(view: View = activity.window.decorView): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { screenText(view.getChildAt(it)) }
        else -> emptyList()
    }
}
