/*
 * Takes one teacher through adding, editing and deleting a topic in the topic sheet. Each change
 * goes to the StubServer, and the test waits for it to appear in the list. The sheet is shown
 * directly through BSTopicListFragment.newInstance under the tag "topics", after grade and subject
 * are written to UserPreference. Titles are read from the list's TopicListAdapter. Edit and delete
 * go through each row's popup menu, found as the ListView inside the application's latest popup
 * window, and then through the dialog that menu opens.
 */
package com.solvirix.scientificstudy.dashboard

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import androidx.recyclerview.widget.RecyclerView
import com.solvirix.scientificstudy.Base.Model.DropDownModel
import com.solvirix.scientificstudy.Dashboard.adapter.TopicListAdapter
import com.solvirix.scientificstudy.Dashboard.fragment.BSTopicListFragment
import com.solvirix.scientificstudy.Preference.UserPreference
import com.solvirix.scientificstudy.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** The topic sheet adds, edits and deletes the teacher's topics on the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class TopicsTest {

    @Before
    fun startServer() = StubServer.start()

    @After
    fun stopServer() {
        StubServer.stop()
        System.clearProperty("stubserver.user")
    }

    @Test
    fun teacherAddsEditsAndDeletesATopic() {
        val main = openDashboardAs("teacher")
        val pref = UserPreference.getInstance(main)
        // On the library tab with a grade and subject picked, the sheet lists that grade's and subject's topics.
        main.binding.bottomNav.selectedItemId = R.id.navLibrary
        // Grade and subject are written before the sheet is shown, so the sheet loads the topics
        // for Grade 6 and Mathematics.
        pref.masterGradeData = DropDownModel(1, "Grade 6")
        pref.masterSubjectData = DropDownModel(1, "Mathematics")
        BSTopicListFragment.newInstance(0, 0).show(main.supportFragmentManager, "topics")
        val list = main.sheetList("topics", R.id.rvClass)
        assertEquals(listOf("Fractions", "Decimals"), list.titles())

        val sheet = main.supportFragmentManager.findFragmentByTag("topics")!!.requireView()
        sheet.findViewById<EditText>(R.id.edtAddTopic).setText("Percentages")
        sheet.findViewById<View>(R.id.imgDone).performClick()
        // The add is answered asynchronously, so the wait ends once a third title appears; the new
        // topic is expected last.
        waitFor { list.titles().size == 3 }
        assertEquals(listOf("Fractions", "Decimals", "Percentages"), list.titles())

        // Position 2 is the topic that was just added.
        list.rowMenu(2, "Edit")
        val edit = ShadowAlertDialog.getLatestAlertDialog()
        // The edit dialog is built from the app's own layout, so its field and button are looked
        // up by id in the latest AlertDialog.
        edit.findViewById<EditText>(R.id.inputEdt).setText("Percent")
        edit.findViewById<View>(R.id.positiveBtn).performClick()
        waitFor { "Percent" in list.titles() }
        assertEquals(listOf("Fractions", "Decimals", "Percent"), list.titles())

        // Delete asks for confirmation in a platform AlertDialog, whose positive button is then
        // clicked by its standard id.
        list.rowMenu(2, "Delete")
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { list.titles().size == 2 }
        assertEquals(listOf("Fractions", "Decimals"), list.titles())
    }

    private fun RecyclerView.titles(): List<String?> {
        val adapter = adapter as TopicListAdapter
        // Titles are read from the adapter's data, not from views, so rows outside the laid-out
        // area still count.
        return (0 until adapter.itemCount).map { adapter.getItemData(it).title }
    }

    /** Opens a row's more menu and taps the item with [title]. */
    private fun RecyclerView.rowMenu(position: Int, title: String) {
        // The list is laid out first so that the row's view holder exists; !! fails the test if it
        // still does not.
        laidOut().findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.imgMoreOption).performClick()
        waitFor()
        // The popup's content view can wrap its ListView inside other views, so findList searches
        // the whole tree. The popup is taken from the Application's shadow.
        val menu = findList(shadowOf(context.applicationContext as android.app.Application).latestPopupWindow.contentView)!!
        // first throws NoSuchElementException when no menu item's text equals the title, which
        // fails the test.
        val index = (0 until menu.adapter.count).first { menu.adapter.getItem(it).toString() == title }
        // performItemClick, given a freshly built item view, calls the menu's item click listener
        // the way a tap would.
        menu.performItemClick(menu.adapter.getView(index, null, menu), index, menu.adapter.getItemId(index))
        waitFor()
    }

    /**
     * Depth-first search: returns the view itself if it is a ListView, else the first ListView
     * found among its children in order, else null.
     */
    private fun findList(view: View): ListView? = when (view) {
        is ListView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findList(view.getChildAt(it)) }
        else -> null
    }
}
