package com.solvirix.scientificstudy

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.solvirix.scientificstudy.Utilities.SplashActivity
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowLooper
import stubserver.StubServer
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.TimeUnit

/**
 * The start command (see README): runs the app from its launcher in the host against the stand-in
 * server, and for each screen it reaches prints the visible texts and writes target/screens/NN-Name.png.
 * -Dstart.login=owner|user picks the sign-in button; -Dstubserver.user names the seed's user behind Login.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppStart {
    /**
     * Numbers the screenshots in the order they are taken.
     */
    private var shot = 0

    @Before
    fun startServer() = StubServer.start()

    @After
    fun stopServer() = StubServer.stop()

    @Test
    fun run() {
        var activity: Activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        show(activity)
        // The looper is paused, so moving its clock on 3 s lets the splash's delayed hand-over
        // run.
        ShadowLooper.idleMainLooper(3000, TimeUnit.MILLISECONDS)
        // null when no activity was started. The run then ends without failing.
        activity = follow(activity) ?: return
        show(activity)
        if (activity.javaClass.simpleName == "SignUpActivity") {
            activity.findViewById<View>(R.id.btnGetStarted).performClick()
            activity = follow(activity) ?: return
            show(activity)
            // Any value but "owner", or none, uses the Login button.
            val button = if (System.getProperty("start.login", "user") == "owner") R.id.btnOwner else R.id.btnLogin
            activity.findViewById<View>(button).performClick()
            waitForServer()
            activity = follow(activity) ?: return
            show(activity)
        }
        // A screen without the bottom bar ends the run after its shot.
        val nav = activity.findViewById<BottomNavigationView>(R.id.bottomNav) ?: return
        for (i in 0 until nav.menu.size()) {
            nav.selectedItemId = nav.menu.getItem(i).itemId
            waitForServer()
            show(activity, nav.menu.getItem(i).title.toString())
        }
    }

    /** Starts the activity that [from] asked for, as Android would. */
    private fun follow(from: Activity): Activity? {
        // nextStartedActivity removes the intent it returns, so each start is followed once.
        val intent: Intent = shadowOf(from).nextStartedActivity ?: return null
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        val next = Robolectric.buildActivity(cls, intent).setup().get().also { waitForServer() }
        // An activity that hands over at once (MainActivity for a signed-out user) is passed through.
        return if (next.isFinishing) follow(next) else next
    }

    /** Lets the calls to the stand-in server come back and their answers reach the main thread. */
    private fun waitForServer() {
        // Waits up to 2 s of real time (20 × 100 ms). The server answers on other threads, and
        // each pass runs what they posted to the main thread.
        repeat(20) {
            Thread.sleep(100)
            ShadowLooper.idleMainLooper()
        }
    }

    private fun show(activity: Activity, tab: String? = null) {
        val name = activity.javaClass.simpleName + (tab?.let { "-$it" } ?: "")
        val root = activity.window.decorView
        // 720 × 1280 px is 360 × 640 dp at xhdpi (2 px per dp), the size set in @Config.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 720, 1280)
        val bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val dir = File("target/screens").apply { mkdirs() }
        // For example, the third shot, tab Home of MainActivity, is 03-MainActivity-Home.png.
        val file = File(dir, String.format("%02d-%s.png", ++shot, name))
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val texts = ArrayList<String>()
        collectTexts(root, texts)
        println("== $name ($file)")
        texts.forEach { println("   $it") }
    }

    private fun collectTexts(view: View, out: MutableList<String>) {
        // Invisible and gone views are skipped with everything inside them. Texts are collected
        // depth first, in child order.
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) out.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) collectTexts(view.getChildAt(i), out)
    }
}
