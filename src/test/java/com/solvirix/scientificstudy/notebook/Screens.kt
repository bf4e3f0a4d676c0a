package com.solvirix.scientificstudy.notebook

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solvirix.scientificstudy.Base.activity.MainActivity
import com.solvirix.scientificstudy.Login.activity.AuthActivity
import com.solvirix.scientificstudy.Preference.UserPreference
import com.solvirix.scientificstudy.R
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Signs in on the auth screen as the stand-in's seed user [user] ("admin": the owner button), as the app does. */
internal fun signInAs(user: String): UserPreference {
    // Set before the auth screen is built, so the server answers as this user. Each test's @After
    // clears it.
    System.setProperty("stubserver.user", user)
    val auth = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
    auth.findViewById<View>(if (user == "admin") R.id.btnOwner else R.id.btnLogin).performClick()
    // Sign-in is over once the auth screen starts its next activity.
    waitUntil { shadowOf(auth).peekNextStartedActivity() != null }
    return UserPreference.getInstance(auth)!!
}

/** Opens the dashboard after sign-in, which fetches the help data. */
internal fun openDashboard(pref: UserPreference) {
    Robolectric.buildActivity(MainActivity::class.java).setup()
    waitUntil { pref.helpArticalPref != null }
}

/** Lets the stand-in's answers and the lists' background work reach the main thread, until [done] holds (at most 5 s). */
internal fun waitUntil(done: () -> Boolean = { false }) {
    // At most 100 rounds. The sleeps alone add up to 100 × 50 ms = 5 s of real time.
    repeat(100) {
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
        if (done()) return
        Thread.sleep(50)
    }
    // If [done] never holds, the loop runs to the end, and the default { false } always does.
    // Remaining work is run either way, and the caller's assert then fails.
    ShadowLooper.idleMainLooper()
}

/** Lays the activity out on a phone-sized screen, so its lists have rows. */
internal fun Activity.layOut() {
    val root = window.decorView
    // Measured exactly 720 × 2400, so the lists show rows.
    root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
    root.layout(0, 0, 720, 2400)
}

/** The texts of view [id] in each row of the list. */
internal fun RecyclerView.texts(id: Int): List<String> {
    (context as Activity).layOut()
    // Only attached children are read, so rows below 2400 px are not included.
    return (0 until childCount).mapNotNull { getChildAt(it).findViewById<TextView>(id)?.text?.toString() }
}

/** The row whose view [id] shows [text]. */
internal fun RecyclerView.row(id: Int, text: String): View {
    (context as Activity).layOut()
    // first() throws if no attached row shows [text].
    return (0 until childCount).map { getChildAt(it) }.first { it.findViewById<TextView>(id)?.text?.toString() == text }
}

internal fun latestDialog(): Dialog = ShadowDialog.getLatestDialog()
