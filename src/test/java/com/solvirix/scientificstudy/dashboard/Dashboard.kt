package com.solvirix.scientificstudy.dashboard

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.solvirix.scientificstudy.Base.activity.MainActivity
import com.solvirix.scientificstudy.Login.activity.AuthActivity
import com.solvirix.scientificstudy.R
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * Signs in on the auth screen as the stand-in's seed user [user] ("admin" through the owner button,
 * the others through Login) and opens the dashboard, as the app does after sign-in.
 */
internal fun openDashboardAs(user: String): MainActivity {
    System.setProperty("stubserver.user", user)
    val auth = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
    // Drains the starts made during setup, so the wait below reacts only to the start caused by
    // the sign-in tap.
    while (shadowOf(auth).nextStartedActivity != null) continue
    auth.findViewById<View>(if (user == "admin") R.id.btnOwner else R.id.btnLogin).performClick()
    // A started activity marks a finished sign-in; MainActivity is then built directly, not from
    // that intent.
    waitFor { shadowOf(auth).nextStartedActivity != null }
    return Robolectric.buildActivity(MainActivity::class.java).setup().get()
}

/** Lets the stand-in's answers reach the main thread, until [done] holds (at most 5 s). */
internal fun waitFor(done: () -> Boolean = { false }) {
    // 50 rounds of 100 ms make the 5 s cap; idling before each check lets posted answers run
    // first.
    repeat(50) {
        ShadowLooper.idleMainLooper()
        if (done()) return
        Thread.sleep(100)
    }
    // One last idle after the cap, so callers still see what arrived late; a timeout raises
    // nothing here.
    ShadowLooper.idleMainLooper()
}

/** The list of the sheet shown under [tag], once it has rows. */
internal fun MainActivity.sheetList(tag: String, listId: Int): RecyclerView {
    waitFor { supportFragmentManager.findFragmentByTag(tag) != null }
    val sheet = supportFragmentManager.findFragmentByTag(tag) as DialogFragment
    val list = sheet.requireView().findViewById<RecyclerView>(listId)
    waitFor { (list.adapter?.itemCount ?: 0) > 0 }
    return list.laidOut()
}

/** Lays the list out on a phone-sized screen, so that its rows exist. */
internal fun RecyclerView.laidOut(): RecyclerView {
    // Width is exactly 720, height at most 1280: rows below that height get no view holder.
    measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST))
    layout(0, 0, 720, 1280)
    return this
}

/** Taps row [position] of a picker's list, on its clickable row view [rowId]. */
internal fun RecyclerView.tapRow(position: Int, rowId: Int) {
    // Falls back to the row's root view when it has no view [rowId]; the !! fails when the row has
    // no holder.
    findViewHolderForAdapterPosition(position)!!.itemView.let { it.findViewById<View>(rowId) ?: it }.performClick()
    waitFor()
}
