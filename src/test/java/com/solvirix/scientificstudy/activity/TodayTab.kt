package com.solvirix.scientificstudy.activity

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.solvirix.scientificstudy.Base.Model.ClassModel
import com.solvirix.scientificstudy.Base.Model.DropDownModel
import com.solvirix.scientificstudy.Base.activity.MainActivity
import com.solvirix.scientificstudy.Login.activity.AuthActivity
import com.solvirix.scientificstudy.Preference.UserPreference
import com.solvirix.scientificstudy.R
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * Signs in as the stand-in's seed user [user] ("admin" through the owner button, the others
 * through Login), keeps the class and subject as picked earlier in the bar
 * (6 A, Mathematics) and opens the dashboard, whose first tab is the day's activity.
 */
internal fun openTodayAs(user: String): MainActivity {
    val pref = signIn(user)
    // Stored before MainActivity starts, so the dashboard opens with a class and subject already
    // chosen.
    pref.classData = ClassModel().apply { Id = 1; Name = "6 A" }
    pref.subjectData = DropDownModel(1, "Mathematics")
    // Returns only once the day's tab shows at least one card.
    return Robolectric.buildActivity(MainActivity::class.java).setup().get().also { waitFor { it.todayTab().cards().adapter!!.itemCount > 0 } }
}

/** Signs in on the auth screen as the stand-in's seed user [user]. */
internal fun signIn(user: String): UserPreference {
    // StubServer reads this to choose which seed user answers; the tests clear it in @After.
    System.setProperty("stubserver.user", user)
    val auth = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
    auth.findViewById<View>(if (user == "admin") R.id.btnOwner else R.id.btnLogin).performClick()
    // Sign-in is complete once the auth screen starts its next activity; peeking leaves that
    // activity in the queue.
    waitFor { shadowOf(auth).peekNextStartedActivity() != null }
    return UserPreference.getInstance(auth)!!
}

/** Lets the stand-in's answers reach the main thread: until [done] holds (at most 5 s), or for half a second. */
internal fun waitFor(done: (() -> Boolean)? = null) {
    // With a condition this runs up to 50 rounds of 100 ms (about 5 s), without one 5 rounds
    // (about 0.5 s). A condition that never holds raises no error; the caller's assertion reports
    // it.
    repeat(if (done == null) 5 else 50) {
        ShadowLooper.idleMainLooper()
        if (done?.invoke() == true) return
        // Server answers arrive from other threads, and the sleep gives them time before the next
        // idle.
        Thread.sleep(100)
    }
    // One last idle runs whatever was posted during the final sleep.
    ShadowLooper.idleMainLooper()
}

internal fun MainActivity.todayTab(): Fragment = supportFragmentManager.findFragmentById(R.id.fragment_container)!!

internal fun Fragment.cards(): RecyclerView = requireView().findViewById(R.id.rvClassRoom)

internal fun Fragment.dates(): RecyclerView = requireView().findViewById(R.id.rvCalenderView)

internal fun Fragment.selectTab(position: Int) {
    requireView().findViewById<TabLayout>(R.id.tabs).getTabAt(position)!!.select()
    waitFor()
}

/** Lays the list out as on a phone, so that its rows exist. */
internal fun RecyclerView.laidOut(): RecyclerView {
    // 720 px wide and up to 6000 px tall, so all rows of a short list exist. Rows beyond 6000 px
    // are not created.
    measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST))
    layout(0, 0, 720, measuredHeight)
    return this
}

/** The visible texts of the views with [id] in the list's rows, in order. */
internal fun RecyclerView.texts(id: Int): List<String> {
    laidOut()
    val out = ArrayList<String>()
    for (i in 0 until childCount) collect(getChildAt(i), id, out)
    return out
}

private fun collect(view: View, id: Int, out: MutableList<String>) {
    // A hidden view is skipped together with all of its children.
    if (view.visibility != View.VISIBLE) return
    if (view.id == id && view is TextView) out.add(view.text.toString())
    if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), id, out)
}

/** Taps the first visible view with [id] whose text is [text] in the list's rows (or the row part around it that takes taps). */
internal fun RecyclerView.tapText(id: Int, text: String) {
    laidOut()
    fun find(view: View): View? {
        if (view.visibility != View.VISIBLE) return null
        if (view.id == id && view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i))?.let { return it }
        return null
    }
    // firstNotNullOf throws if no visible row holds [text].
    var view: View = (0 until childCount).firstNotNullOf { find(getChildAt(it)) }
    // Climbs to the nearest ancestor with a click listener, stopping at the row itself, whose
    // parent is this list.
    while (!view.hasOnClickListeners() && view.parent != this) view = view.parent as View
    view.performClick()
    waitFor()
}

/** Taps the card (the whole row) whose heading is [cardType]. */
internal fun RecyclerView.tapCard(cardType: String) {
    laidOut()
    for (i in 0 until childCount) {
        val row = getChildAt(i)
        // Only the first card with a matching heading is tapped.
        if (row.findViewById<TextView>(R.id.txtCardType).text == cardType) {
            row.performClick()
            waitFor()
            return
        }
    }
    throw AssertionError("no card $cardType")
}
