/*
 * Checks that the splash screen shows the app name and, once the main looper has run three seconds
 * of its work, has started MainActivity and is finishing.
 */
package com.solvirix.scientificstudy

import android.widget.TextView
import com.solvirix.scientificstudy.Base.activity.MainActivity
import com.solvirix.scientificstudy.Utilities.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun splashShowsTheAppNameAndHandsOverToMainActivity() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals("Scientific Study", splash.findViewById<TextView>(R.id.appName).text.toString())

        // Runs the main looper's tasks that are due within the next 3000 ms, which the hand-over
        // needs before it is checked.
        ShadowLooper.idleMainLooper(3000, java.util.concurrent.TimeUnit.MILLISECONDS)

        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertEquals(true, splash.isFinishing)
    }
}
