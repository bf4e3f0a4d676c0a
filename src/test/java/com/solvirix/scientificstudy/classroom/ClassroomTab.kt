package com.solvirix.scientificstudy.classroom

import android.app.AlertDialog
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.solvirix.scientificstudy.Base.Model.ClassModel
import com.solvirix.scientificstudy.Base.Model.DropDownModel
import com.solvirix.scientificstudy.Base.activity.MainActivity
import com.solvirix.scientificstudy.Login.activity.AuthActivity
import com.solvirix.scientificstudy.Preference.UserPreference
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.viewPager.ViewPagerAdapter
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper
import java.time.LocalTime
import java.time.ZoneOffset
import java.util.TimeZone

/** The class 6 A as the bar's picker keeps it (for the parent: with his child Aarav). */
internal fun sixA(studentId: Int? = null) = ClassModel().apply { Id = 1; Name = "6 A"; this.studentId = studentId }

/**
 * Signs in on the auth screen as the stand-in's seed user [user] ("admin" through the owner button, the others
 * through Login), keeps [classData] and [subject] as picked earlier in the bar, opens the dashboard and its
 * classroom tab.
 */
internal fun openClassroomAs(user: String, classData: ClassModel? = sixA(), subject: DropDownModel? = null): MainActivity {
    System.setProperty("stubserver.user", user)
    val auth = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
    auth.findViewById<View>(if (user == "admin") R.id.btnOwner else R.id.btnLogin).performClick()
    settle { shadowOf(auth).peekNextStartedActivity() != null }
    val pref = UserPreference.getInstance(auth)
    // null removes any class kept from before, as for a user who has not picked one yet.
    if (classData != null) pref.classData = classData else pref.removeClassData()
    // A null subject leaves whatever subject was kept before.
    if (subject != null) pref.subjectData = subject
    val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    // The dashboard opens on its first tab; the classroom tab is chosen through the bottom bar.
    main.binding.bottomNav.selectedItemId = R.id.navClassroom
    settle()
    return main
}

/**
 * Runs the app and the stand-in (one JVM) in a time zone where it is now between 12:00 and 13:00, so that the
 * seed's classes 10 and 40 minutes after the server's start fall on the same day at any hour; gives the zone
 * it replaces, for [TimeZone.setDefault] after the test.
 */
internal fun middayTimeZone(): TimeZone {
    val previous = TimeZone.getDefault()
    // The offset is 12 minus the current UTC hour. At 09:xx UTC the zone is +03:00, so local time
    // is 12:xx. UTC hours 0 to 23 give offsets from +12 down to -11, all within ZoneOffset's
    // range.
    TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(12 - LocalTime.now(ZoneOffset.UTC).hour)))
    return previous
}

/** Lets the stand-in's answers reach the main thread, until [done] holds (at most 10 s). */
internal fun settle(done: () -> Boolean = { false }) {
    // Up to 100 rounds of 100 ms. The default condition never holds, so without one this always
    // takes about 10 s.
    repeat(100) {
        ShadowLooper.idleMainLooper()
        if (done()) return
        Thread.sleep(100)
    }
    ShadowLooper.idleMainLooper()
}

/**
 * first() fails the test if the classroom tab was never added.
 */
internal fun MainActivity.classroom(): ClassRoomFragment =
    supportFragmentManager.fragments.first { it is ClassRoomFragment } as ClassRoomFragment

/** Selects the classroom page of type [T] and gives it, once its first answers are in. */
internal inline fun <reified T : Fragment> MainActivity.page(): T {
    val pager = classroom().binding.viewPager
    val adapter = pager.adapter as ViewPagerAdapter
    // The page is found by type, not position, because the set of pages differs by role (the admin
    // also has Classes).
    val index = (0 until adapter.count).first { adapter.getItem(it) is T }
    classroom().binding.tabs.getTabAt(index)!!.select()
    settle()
    return adapter.getItem(index) as T
}

internal fun Fragment.list(id: Int = R.id.rvClassRoom): RecyclerView = requireView().findViewById(id)

/** Lays the list out as on a phone, so that its rows exist. */
internal fun RecyclerView.laidOut(): RecyclerView {
    // 720 px wide and up to 8000 px tall; rows beyond that are not created, and rowView fails for
    // them.
    measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST))
    layout(0, 0, 720, measuredHeight)
    // Rows bound through data-binding variables show their text once their bindings run.
    for (i in 0 until childCount) DataBindingUtil.getBinding<ViewDataBinding>(getChildAt(i))?.executePendingBindings()
    return this
}

/** The visible texts of the views with [id] in the list's rows, in order. */
internal fun RecyclerView.texts(id: Int): List<String> {
    laidOut()
    val out = ArrayList<String>()
    fun collect(view: View) {
        if (view.visibility != View.VISIBLE) return
        if (view.id == id && view is TextView) out.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i))
    }
    for (i in 0 until childCount) collect(getChildAt(i))
    return out
}

/** The view [id] of the row at [position]. */
internal fun RecyclerView.rowView(position: Int, id: Int): View {
    laidOut()
    // !! fails if the row at [position] was not created by this layout.
    return findViewHolderForAdapterPosition(position)!!.itemView.findViewById(id)
}

/** Taps the tab's "+" and, in the option sheet it shows under [tag], the option [text]. */
internal fun MainActivity.openOption(tag: String, text: String) {
    binding.fab.performClick()
    // Each tab shows its option sheet under its own [tag].
    settle { supportFragmentManager.findFragmentByTag(tag) != null }
    val options = supportFragmentManager.findFragmentByTag(tag)!!.requireView().findViewById<RecyclerView>(R.id.recyclerView).laidOut()
    val row = (0 until options.childCount).map { options.getChildAt(it) }
        .first { it.findViewById<TextView>(R.id.txtPraiseName).text.toString() == text }
    // The tap goes to conPraise, the part of the row that takes it, not to the text.
    row.findViewById<View>(R.id.conPraise).performClick()
    settle()
}

/** Taps the item [title] of the popup menu shown last (the app's menus are AndroidX PopupMenus). */
internal fun tapPopupItem(title: String) {
    val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow!!
    fun find(view: View): ListView? = view as? ListView
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
    val list = find(popup.contentView)!!
    val position = (0 until list.adapter.count).first { (list.adapter.getItem(it) as MenuItem).title.toString() == title }
    // No row view is passed; the click goes by position and id alone.
    list.performItemClick(null, position, list.adapter.getItemId(position))
    settle()
}

internal fun latestDialogMessage(): String = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString()

internal fun latestDialog(): AlertDialog = ShadowAlertDialog.getLatestAlertDialog()
