/*
 * Robolectric tests of the course tab in MainActivity, each run against a fresh StubServer, with
 * the sign-in role passed in the stubserver.user property. openCourseAs signs in through
 * AuthActivity, stores the class and subject in UserPreference, builds MainActivity and selects
 * the course tab. Robolectric records started activities without launching them, so each further
 * screen is built by hand from the Intent the previous one recorded, through started, openReader
 * and openPlanning. Views are forced into a 720 px wide layout by laidOut before their texts are
 * read. settle drains the main looper between steps so posted work and server answers land before
 * each assertion.
 */
package com.solvirix.scientificstudy.course

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solvirix.scientificstudy.Base.Model.ClassModel
import com.solvirix.scientificstudy.Base.Model.DropDownModel
import com.solvirix.scientificstudy.Base.activity.MainActivity
import com.solvirix.scientificstudy.Chat.activity.HelpActivity
import com.solvirix.scientificstudy.Login.activity.AuthActivity
import com.solvirix.scientificstudy.Preference.UserPreference
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.course.activity.CourseMaterialDetailActivity
import com.solvirix.scientificstudy.course.activity.CoursePlaningActivity
import com.solvirix.scientificstudy.course.fragment.BSCoursePlaning
import com.solvirix.scientificstudy.course.fragment.CourseFragment
import com.solvirix.scientificstudy.course.fragment.CourseMaterialDetailFragment
import com.solvirix.scientificstudy.course.fragment.PlanFragment
import com.solvirix.scientificstudy.notebook.NotebookActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.solvirix.scientificstudy.library.DeviceSpinnerSelection
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** The course tab: its menu, the assigned course of 6 A / Mathematics, reading it, and the folders' plans. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceSpinnerSelection::class])
class CourseTest {

    @Before
    fun startServer() = StubServer.start()

    @After
    fun stopServer() {
        StubServer.stop()
        System.clearProperty("stubserver.user")
    }

    @Test
    fun withoutClassAndSubjectTheMenuSendsToTheClassroom() {
        val main = openCourseAs("teacher", classData = null)
        val dialog = latestAppCompatDialog()
        // The dialog's views are not laid out by any window here, so they are measured by hand
        // before their texts are collected.
        assertTrue(dialog.window!!.decorView.laidOut().texts().contains("Go to classroom menu"))
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
        // The positive button must switch the bottom navigation to the classroom item.
        assertEquals(R.id.navClassroom, main.binding.bottomNav.selectedItemId)
    }

    @Test
    fun theMenuOpensNotebookCourseAndPlan() {
        val main = openCourseAs("teacher")
        val course = main.courseMain()
        assertEquals("6 A, Mathematics", course.binding.txtCourseName.text.toString())
        // Each menu row is found by its text, and the tap goes to its txtEdit child, not to the
        // row itself.
        course.binding.rvCourseMenu.row("Notebook").findViewById<View>(R.id.txtEdit).performClick()
        // started drains every recorded start, so an earlier start of another screen cannot hide
        // the notebook one.
        assertEquals(NotebookActivity::class.java.name, started(main, NotebookActivity::class.java.name).component!!.className)
        course.binding.rvCourseMenu.row("Plan").findViewById<View>(R.id.txtEdit).performClick()
        // Plan and Course replace each other in courseContainer, which shown reads once settle has
        // let the transaction run.
        settle()
        assertTrue(main.shown() is PlanFragment)
        course.binding.rvCourseMenu.row("Course").findViewById<View>(R.id.txtEdit).performClick()
        settle()
        assertTrue(main.shown() is CourseFragment)
    }

    @Test
    fun aTeacherReadsLikesAndMarksTheAssignedMaterials() {
        val main = openCourseAs("teacher")
        val list = (main.shown() as CourseFragment).binding.rvCourse
        // The seeded 6 A / Mathematics course holds one folder.
        assertEquals("1 Folders", (main.shown() as CourseFragment).binding.txtCount.text.toString())
        list.row("Fractions basics").performClick()
        settle()
        // Tapping the folder expands it inside the same list, so its materials appear as new rows.
        // The list is laid out again so their views exist before the texts are read.
        assertTrue(list.laidOut().texts().containsAll(listOf("2 Learning materials", "What is a fraction?", "Fractions video")))
        list.row("What is a fraction?").performClick()

        // The tap only recorded an Intent; openReader builds the reader activity from it.
        val reader = openReader(main)
        assertEquals(listOf("What is a fraction?", "Fractions video"), reader.binding.rv.laidOut().texts())
        assertTrue(reader.page().texts().contains("What is a fraction?"))
        // On the first of the two pages there is no previous, and on the last, index 1, there is
        // no next.
        assertFalse(reader.binding.txtPrev.isEnabled)
        reader.binding.txtNext.performClick()
        settle()
        assertEquals(1, reader.binding.vpCourse.currentItem)
        assertTrue(reader.page().texts().contains("Fractions video"))
        assertFalse(reader.binding.txtNext.isEnabled)

        // Tapping the comment count view marks the material as a favourite, as the toast shows.
        reader.binding.txtCommentCount.performClick()
        settle()
        assertEquals("Added to favorite", ShadowToast.getTextOfLatestToast())
        reader.binding.linStatus.performClick()
        settle()
        // A teacher is offered five statuses; the parent test below gets only three.
        assertEquals(5, statusPopup().adapter!!.itemCount)
        statusPopup().row("Helpful For Students").findViewById<View>(R.id.txtName).performClick()
        settle()
        assertEquals("Helpful For Students", reader.binding.txtStatusName.text.toString())

        // Closing asks for confirmation, and only the positive button finishes the reader.
        reader.binding.imgClose.performClick()
        val quit = latestAppCompatDialog()
        assertTrue(quit.window!!.decorView.laidOut().texts().contains("Quit course?"))
        quit.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
        assertTrue(reader.isFinishing)

        // back on the course (its folder still open), the item shows the like
        main.shown().onResume()
        settle()
        // The folder is still expanded, so the material row is found without tapping the folder
        // again.
        val liked = list.row("Fractions video").findViewById<View>(R.id.txtCommentCount)
        assertEquals(View.VISIBLE, liked.visibility)
    }

    @Test
    fun aLinkAttachmentOpensInTheInAppPage() {
        val main = openCourseAs("teacher")
        val list = (main.shown() as CourseFragment).binding.rvCourse
        list.row("Fractions basics").performClick()
        list.row("Fractions video").performClick()
        val reader = openReader(main)
        val page = reader.page()
        val attachments = page.findViewById<RecyclerView>(R.id.rvCourseAttachment).laidOut()
        // Takes the first attachment row that has an open-in-browser button. firstNotNullOf throws
        // if no row has one.
        val open = (0 until attachments.childCount).map { attachments.getChildAt(it) }
            .firstNotNullOf { it.findViewById<View>(R.id.imgOpenInBrowser) }
        open.performClick()
        // The in-app page is HelpActivity, and it is started from the reader, not from main.
        val web = started(reader, HelpActivity::class.java.name)
        assertEquals(HelpActivity::class.java.name, web.component!!.className)
        assertEquals("https://www.youtube.com/watch?v=n0FZhQ_GkKw", web.getStringExtra("webUrl"))
    }

    @Test
    fun aParentReadsWithLearningStatusesOnlyAndCannotPlan() {
        val main = openCourseAs("parent", sixA(studentId = 1))
        val list = (main.shown() as CourseFragment).binding.rvCourse
        list.row("Fractions basics").performClick()
        list.row("What is a fraction?").performClick()
        val reader = openReader(main)
        // A parent's reader sets FLAG_SECURE, which keeps the window out of screenshots and
        // non-secure displays.
        assertTrue(reader.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0)
        reader.binding.linStatus.performClick()
        settle()
        // A parent's list holds only the three learning statuses, in this order.
        assertEquals(listOf("To Read", "Have Read", "Reading Now"), statusPopup().texts())

        main.courseMain().binding.rvCourseMenu.row("Plan").findViewById<View>(R.id.txtEdit).performClick()
        settle()
        val plans = (main.shown() as PlanFragment).binding.rvCourse
        val row = plans.row("Fractions basics")
        // The review label is hidden for a parent.
        assertEquals(View.GONE, row.findViewById<View>(R.id.txtLblReview).visibility)
        // Drains every start recorded so far, so the null check after the tap can only see a start
        // the tap made.
        while (shadowOf(main).nextStartedActivity != null) continue
        row.findViewById<View>(R.id.imgMoreOption).performClick()
        // A parent's tap on the more-options icon must not open the planning screen.
        assertNull(shadowOf(main).nextStartedActivity)
    }

    @Test
    fun aTeacherPlansAFolderAndSeesItInThePlanList() {
        val main = openCourseAs("teacher")
        main.courseMain().binding.rvCourseMenu.row("Plan").findViewById<View>(R.id.txtEdit).performClick()
        settle()
        val plans = (main.shown() as PlanFragment).binding.rvCourse
        val before = plans.row("Fractions basics").texts()
        // Passing the texts as the message prints the row's actual contents if the check fails.
        assertTrue(before.toString(), before.any { it.contains("Dates not scheduled") } && before.containsAll(listOf("Not completed yet", "In-Draft")))
        plans.row("Fractions basics").findViewById<View>(R.id.imgMoreOption).performClick()

        val screen = openPlanning(main)
        val form = screen.form
        form.binding.edtStartDate.performClick()
        // pickDate acts on the latest dialog, so it must run right after the tap that opened the
        // date picker.
        pickDate(daysFromNow = 1)
        form.binding.edtEndDate.performClick()
        pickDate(daysFromNow = 20)
        // Status position 2, which the plan list later shows as In-Progress. Position 0 is the
        // placeholder.
        form.pickStatus(2)
        form.binding.edtSubjectTeacherNote.setText("Two lessons a week")
        form.binding.btnAddFolder.performClick()
        settle()
        assertEquals("Course plan saved successfully", ShadowToast.getTextOfLatestToast())
        assertTrue(screen.isFinishing)

        // As with the reader, the planning screen never really covered the page, so onResume is
        // called by hand to reload the plans.
        main.shown().onResume()
        settle()
        val after = plans.row("Fractions basics").texts()
        // The saved range appears as the two days, formatted by day, joined by To.
        assertTrue(after.toString(), after.containsAll(listOf("${day(1)} To ${day(20)}", "In-Progress", "Not completed yet")))
        // Opening the review shows the note saved from the form.
        plans.row("Fractions basics").findViewById<View>(R.id.txtLblReview).performClick()
        assertTrue(plans.row("Fractions basics").texts().contains("Two lessons a week"))
    }

    @Test
    fun aPlanNeedsAStatusOrderedDatesAndACompletionDateWhenCompleted() {
        val main = openCourseAs("teacher")
        main.courseMain().binding.rvCourseMenu.row("Plan").findViewById<View>(R.id.txtEdit).performClick()
        settle()
        (main.shown() as PlanFragment).binding.rvCourse.row("Fractions basics").findViewById<View>(R.id.imgMoreOption).performClick()
        val screen = openPlanning(main)
        val form = screen.form

        // The empty form fails on the status first, before any date is checked.
        form.binding.btnAddFolder.performClick()
        settle()
        assertEquals("Please select the course status", lastMessage())

        // Status 3 is kept for the last step. The end at day 2, before the start at day 10,
        // triggers the date-order check.
        form.pickStatus(3)
        form.binding.edtStartDate.performClick()
        pickDate(daysFromNow = 10)
        form.binding.edtEndDate.performClick()
        pickDate(daysFromNow = 2)
        form.binding.btnAddFolder.performClick()
        settle()
        assertEquals("The course end date is before its start date", lastMessage())

        form.binding.edtEndDate.performClick()
        // Once the dates are in order, status 3 asks for a completion date, and the screen stays
        // open.
        pickDate(daysFromNow = 30)
        form.binding.btnAddFolder.performClick()
        settle()
        assertEquals("Please enter the completion date of the completed course", lastMessage())
        assertFalse(screen.isFinishing)
    }

    // ---- the app's screens, as the tests drive them ----------------------------------------------------

    private fun sixA(studentId: Int? = null) = ClassModel().apply { Id = 1; Name = "6 A"; this.studentId = studentId }

    /** Signs in as the seed user, keeps the class and subject as picked in the bar, and opens the course tab. */
    private fun openCourseAs(user: String, classData: ClassModel? = sixA(), subject: DropDownModel? = DropDownModel(1, "Mathematics")): MainActivity {
        // Chooses the role for the sign-in that follows; stopServer clears it again.
        System.setProperty("stubserver.user", user)
        val auth = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        // The admin signs in through the owner button; every other role uses the login button.
        auth.findViewById<View>(if (user == "admin") R.id.btnOwner else R.id.btnLogin).performClick()
        // Sign-in counts as done once AuthActivity has recorded its next activity. That activity
        // is never launched; MainActivity is built below instead.
        settle { shadowOf(auth).peekNextStartedActivity() != null }
        val pref = UserPreference.getInstance(auth)
        // Null removes the stored value, as for a user who picked nothing in the bar. The
        // preferences must be written before MainActivity is built, so the course tab reads them.
        if (classData != null) pref.classData = classData else pref.removeClassData()
        if (subject != null) pref.subjectData = subject else pref.removeSubjectData()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.binding.bottomNav.selectedItemId = R.id.navCourse
        // First waits for a course page that has a view, then for the looper to stay idle, so its
        // first server answers have arrived.
        settle { main.supportFragmentManager.fragments.any { it is CourseFragment && it.view != null } }
        settle()
        return main
    }

    /** The activity of class [name] that [from] started last (others started on the way are passed over). */
    private fun started(from: android.app.Activity, name: String): Intent {
        // Walks the whole queue of recorded starts and keeps the last one whose class name
        // matches. The queue is left empty, so a second call for the same screen fails unless a
        // new start was recorded in between.
        var found: Intent? = null
        while (true) {
            val next = shadowOf(from).nextStartedActivity ?: break
            if (next.component?.className == name) found = next
        }
        assertTrue("$name not started", found != null)
        return found!!
    }

    /**
     * single throws if the tab holds no course main page, or more than one.
     */
    private fun MainActivity.courseMain(): CourseMainFragment =
        supportFragmentManager.fragments.filterIsInstance<CourseMainFragment>().single()

    /** The Course or Plan page in the tab's container. */
    private fun MainActivity.shown(): androidx.fragment.app.Fragment =
        supportFragmentManager.findFragmentById(R.id.courseContainer)!!

    private fun openReader(main: MainActivity): CourseMaterialDetailActivity {
        val intent = started(main, CourseMaterialDetailActivity::class.java.name)
        // Building from the recorded Intent gives the reader the extras that the course page put
        // in it.
        val reader = Robolectric.buildActivity(CourseMaterialDetailActivity::class.java, intent).setup().get()
        settle()
        return reader
    }

    /** The page the reader shows (ViewPager2 tags its pages f<position>). */
    private fun CourseMaterialDetailActivity.page(): View =
        (supportFragmentManager.findFragmentByTag("f${binding.vpCourse.currentItem}") as CourseMaterialDetailFragment).requireView().laidOut()

    private fun openPlanning(main: MainActivity): CoursePlaningActivity {
        val intent = started(main, CoursePlaningActivity::class.java.name)
        val screen = Robolectric.buildActivity(CoursePlaningActivity::class.java, intent).setup().get()
        settle()
        // The form is laid out once, so its fields have sizes and respond to clicks.
        screen.form.requireView().laidOut()
        return screen
    }

    /**
     * single throws unless the screen holds exactly one planning form.
     */
    private val CoursePlaningActivity.form: BSCoursePlaning
        get() = supportFragmentManager.fragments.filterIsInstance<BSCoursePlaning>().single()

    /** Picks status row [position] of the form (0 is the placeholder "Status"). */
    private fun BSCoursePlaning.pickStatus(position: Int) {
        // The layout pass and settle follow the selection, so the form has handled it before the
        // next step.
        binding.spShareMode.setSelection(position)
        requireView().laidOut()
        settle()
    }

    private fun day(daysFromNow: Int): String {
        val c = Calendar.getInstance()
        c.add(Calendar.DAY_OF_MONTH, daysFromNow)
        // Uses the same pattern and the default locale, because the test compares the plan list's
        // text as exact strings.
        return SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault()).format(c.time)
    }

    /** Picks a day in the date picker that is showing and confirms it. */
    private fun pickDate(daysFromNow: Int) {
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        val c = Calendar.getInstance()
        c.add(Calendar.DAY_OF_MONTH, daysFromNow)
        // Calendar months count from 0, as updateDate's month does, so the month is passed
        // unchanged.
        picker.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH))
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
    }

    /**
     * The form's check messages are read from the latest platform AlertDialog, while the
     * confirmation dialogs are AppCompat ones.
     */
    private fun lastMessage(): String = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString()

    /**
     * The last shown AppCompat dialog is the one opened most recently.
     */
    private fun latestAppCompatDialog(): androidx.appcompat.app.AlertDialog =
        ShadowDialog.getShownDialogs().filterIsInstance<androidx.appcompat.app.AlertDialog>().last()

    /** The status popup's list, in the window the popup opened. */
    private fun statusPopup(): RecyclerView {
        // The popup opens its own window, outside the activity's views. Its root is reached
        // through WindowManagerGlobal by reflection, because that class is hidden from the public
        // SDK.
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        val roots = global.getMethod("getWindowViews").invoke(instance) as List<View>
        // Searches the newest windows first, so the most recently opened popup wins.
        return roots.reversed().firstNotNullOf { it.findViewById<RecyclerView>(R.id.recyclerView) }.laidOut()
    }

    private fun <T : View> T.laidOut(): T {
        // A height limit of up to 4000 px lets a RecyclerView bind many rows at once, so rows
        // further down can still be found by text.
        measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        layout(0, 0, 720, measuredHeight)
        return this
    }

    private fun View.texts(): List<String> = when {
        // A view that is not visible contributes no text, and neither does anything under it, so
        // texts returns only what is on screen.
        visibility != View.VISIBLE -> emptyList()
        this is TextView -> listOf(text.toString())
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    private fun RecyclerView.row(text: String): View {
        settle()
        laidOut()
        // Matches on contains, so the text may be part of a longer label. first takes the topmost
        // matching row and throws if none matches.
        return (0 until childCount).map { getChildAt(it) }.first { row -> row.texts().any { it.contains(text) } }
    }

    /** Lets the stand-in's answers reach the main thread: until [done] holds, else until the looper stays idle a while. */
    private fun settle(done: (() -> Boolean)? = null) {
        // Counts idle checks in a row. Without done, it returns after 6 of them, about 360 ms of
        // quiet, and any busy check resets the count to 0.
        var quiet = 0
        // At most 100 rounds of about 60 ms each, so after roughly 6 seconds it gives up and
        // returns without failing.
        repeat(100) {
            ShadowLooper.idleMainLooper()
            if (done != null && done()) return
            Thread.sleep(60)
            if (shadowOf(Looper.getMainLooper()).isIdle) quiet++ else quiet = 0
            if (done == null && quiet >= 6) return
        }
    }
}
