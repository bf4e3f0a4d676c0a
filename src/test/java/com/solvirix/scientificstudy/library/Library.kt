package com.solvirix.scientificstudy.library

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.solvirix.scientificstudy.Base.activity.MainActivity
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.dashboard.openDashboardAs
import com.solvirix.scientificstudy.dashboard.sheetList
import com.solvirix.scientificstudy.dashboard.tapRow
import com.solvirix.scientificstudy.dashboard.waitFor
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import com.solvirix.scientificstudy.viewPager.ViewPagerAdapter
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

/**
 * Lets the stand-in's answers reach the main thread: idles the main looper until it has stayed idle
 * for about a third of a second (at most 5 s).
 */
internal fun settle() {
    // Counts checks in a row that found the main looper idle.
    var quiet = 0
    // 80 rounds of 60 ms cap the wait at about 4.8 s; 6 quiet rounds in a row (about 360 ms) end
    // it early.
    repeat(80) {
        ShadowLooper.idleMainLooper()
        Thread.sleep(60)
        // Any busy check resets the count, so a late answer starts the quiet period over.
        if (shadowOf(Looper.getMainLooper()).isIdle) quiet++ else quiet = 0
        if (quiet >= 6) return
    }
}

/** Tab order of LibraryFragment. */
internal const val CONTENT = 0
internal const val TOPICS = 1
internal const val QUESTIONS = 2
internal const val QUIZ = 3
internal const val OVERVIEW = 4
/**
 * Index 5 exists only for admin and teacher; a parent's pager has five pages.
 */
internal const val CONTENT_REVIEW = 5

/**
 * Signs in as the seed user [user], opens the library tab and picks the master grade and subject in
 * the bar by their rows in the pickers (0, 0: Grade 6, Mathematics).
 */
internal fun openLibraryAs(user: String, grade: Int = 0, subject: Int = 0): MainActivity {
    val main = openDashboardAs(user)
    main.binding.bottomNav.selectedItemId = R.id.navLibrary
    waitFor { main.supportFragmentManager.fragments.any { it is LibraryFragment } }
    main.binding.txtClass.performClick()
    // Grade and subject are picked by row index in their sheets, so changes to the seed order
    // shift what 0 and 1 mean.
    main.sheetList("grade", R.id.rvClass).tapRow(grade, R.id.rowClass)
    main.binding.txtSubjectName.performClick()
    main.sheetList("masterSubject", R.id.rvFilterTab).tapRow(subject, R.id.mainRow)
    settle()
    return main
}

/**
 * single() throws if the library fragment is missing or attached more than once.
 */
internal val MainActivity.library: LibraryFragment
    get() = supportFragmentManager.fragments.filterIsInstance<LibraryFragment>().single()

/** Shows tab [index] of the library and gives its fragment once it has loaded. */
@Suppress("UNCHECKED_CAST")
internal fun <T : Fragment> MainActivity.tab(index: Int): T {
    library.binding.viewPager.currentItem = index
    settle()
    // The cast to T is unchecked, so a wrong type fails only where the caller uses the page.
    val page = (library.binding.viewPager.adapter as ViewPagerAdapter).getItem(index)
    // A page that was never shown has no view yet; waiting here keeps callers from reading an
    // empty binding.
    waitFor { page.view != null }
    settle()
    return page as T
}

/** Lays a view out on a phone-sized screen, so lists make their rows and spinners report picks. */
internal fun View.layOut(): View {
    // 720 px wide exactly and at most 6000 px high, so long lists make every row that fits in that
    // height.
    measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST))
    layout(0, 0, 720, measuredHeight)
    return this
}

/** The texts shown in a view and everything in it. */
internal fun View.texts(): List<String> = when {
    // Hidden views and everything inside them give no text, so checks see only what is on screen.
    visibility != View.VISIBLE -> emptyList()
    // Buttons and edit fields are TextViews too, so their labels and typed text count.
    this is TextView -> listOf(text.toString())
    this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
    else -> emptyList()
}

/** The rows of a list, laid out. */
internal fun RecyclerView.rows(): List<View> {
    // Settles before laying out, so the rows reflect the latest answers; only rows that fit in the
    // layout height are returned.
    settle()
    layOut()
    return (0 until childCount).map { getChildAt(it) }
}

/** The row of a list that shows [text]. */
internal fun RecyclerView.row(text: String): View = rows().first { row -> row.texts().any { it.contains(text) } }

/** Taps the view [id] in this row or screen and lets the answers arrive. */
internal fun View.tap(id: Int) {
    findViewById<View>(id).performClick()
    settle()
}

/** The bottom sheet of type [T] that is showing. */
internal inline fun <reified T : DialogFragment> MainActivity.sheet(): T {
    // A library page shows its sheets in the library's own fragment manager.
    val shown = { supportFragmentManager.fragments + supportFragmentManager.fragments.filter { it is LibraryFragment }.flatMap { it.childFragmentManager.fragments } }
    waitFor { shown().any { it is T && it.view != null } }
    // Takes the last match, so an older sheet of the same type that is still attached is not
    // picked.
    val sheet = shown().filterIsInstance<T>().last()
    settle()
    // The sheet is laid out so its spinners report picks and its lists make rows.
    sheet.requireView().layOut()
    settle()
    return sheet
}

/** Picks the row showing [text] of a spinner, once the spinner has it. */
internal fun AdapterView<*>.pick(text: String) {
    // An item matches if its toString contains the text or its rendered row reads exactly the
    // text; this covers adapters whose items do not print their label.
    waitFor { (0 until adapter.count).any { adapter.getItem(it).toString().contains(text) || itemText(it) == text } }
    val position = (0 until adapter.count).first { adapter.getItem(it).toString().contains(text) || itemText(it) == text }
    setSelection(position)
    // Laying out the whole screen again lets the spinner report the new selection to its listener.
    rootView.layOut()
    settle()
}

/**
 * Builds a fresh row view just to read its text; the view is not kept.
 */
private fun AdapterView<*>.itemText(position: Int): String =
    (adapter as android.widget.Adapter).getView(position, null, this as ViewGroup).texts().joinToString()

/** The alert dialog shown last (message, confirmation or list). */
internal fun latestDialog(): AlertDialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog

internal fun AlertDialog.message(): String = org.robolectric.Shadows.shadowOf(this).message.toString()

internal fun AlertDialog.press(which: Int) {
    getButton(which).performClick()
    settle()
}

/**
 * Presses the positive button of the newest alert, the one a delete or un-assign has just shown.
 */
internal fun confirm() = latestDialog().press(DialogInterface.BUTTON_POSITIVE)

internal fun latestToast(): String? = ShadowToast.getTextOfLatestToast()

/** Pulls a list down to refresh it, as the user's swipe does. */
internal fun androidx.swiperefreshlayout.widget.SwipeRefreshLayout.pull() {
    // Reads the private field mListener by reflection, so this depends on that field's name in the
    // SwipeRefreshLayout library.
    val listener = androidx.swiperefreshlayout.widget.SwipeRefreshLayout::class.java.getDeclaredField("mListener")
    listener.isAccessible = true
    (listener.get(this) as androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener).onRefresh()
    settle()
}

/** Taps the item [title] of the popup menu that is showing. */
internal fun clickPopupItem(title: String) {
    settle()
    // The popup menu is its own window and not part of the activity's views, so every window root
    // is reached through WindowManagerGlobal by reflection.
    val global = Class.forName("android.view.WindowManagerGlobal")
    val instance = global.getMethod("getInstance").invoke(null)
    @Suppress("UNCHECKED_CAST")
    val roots = global.getMethod("getWindowViews").invoke(instance) as List<View>
    // Newest windows are searched first, so the popup's list is found before any list on the
    // screen behind it. Throws if no window has a ListView.
    val list = roots.reversed().asSequence().mapNotNull { it.layOut().findList() }.first()
    list.layOut()
    // The title must match exactly; a missing title throws.
    val position = (0 until list.adapter.count).first { list.adapter.getItem(it).toString() == title }
    list.performItemClick(list.getChildAt(position), position, list.adapter.getItemId(position))
    settle()
}

private fun View.findList(): ListView? = when (this) {
    is ListView -> this
    is ViewGroup -> (0 until childCount).asSequence().mapNotNull { getChildAt(it).findList() }.firstOrNull()
    else -> null
}
