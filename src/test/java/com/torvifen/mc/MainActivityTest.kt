package com.torvifen.mc

import androidx.recyclerview.widget.RecyclerView
import com.torvifen.mc.core.R
import com.torvifen.mc.stub.AppRun
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun startsOnTheCartWithTheBackendsLines() = AppRun().run {
        val list = activity.findViewById<RecyclerView>(R.id.cartRecyclerView)
        waitUntil { list.childCount == 3 }
        val text = screenText()
        assertTrue(text.toString(), listOf("Espresso coffee", "Butter croissant", "Hazelnut cake").all { it in text })
        backend.shutdown()
    }
}
