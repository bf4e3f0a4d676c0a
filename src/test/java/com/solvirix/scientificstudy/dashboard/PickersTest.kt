/*
 * Checks that each picker on the dashboard's bar stores its pick in UserPreference and shows it in
 * the bar. Each test signs in through openDashboardAs and taps a bar field to open its sheet under
 * a tag. It waits for the sheet's list to have rows, taps a row by position, and reads the pick
 * back both from the preference and from the bar's text. On the library tab the same fields open
 * grade and master-subject sheets. A parent gets a child picker that sets the class as well.
 */
package com.solvirix.scientificstudy.dashboard

import android.widget.TextView
import com.solvirix.scientificstudy.Base.Model.ClassModel
import com.solvirix.scientificstudy.Base.Model.DropDownModel
import com.solvirix.scientificstudy.Preference.UserPreference
import com.solvirix.scientificstudy.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/** Each picker of the dashboard's bar: the pick is kept in UserPreference and shown in the bar. */
@RunWith(RobolectricTestRunner::class)
class PickersTest {

    @Before
    fun startServer() = StubServer.start()

    @After
    fun stopServer() {
        StubServer.stop()
        System.clearProperty("stubserver.user")
    }

    @Test
    fun teacherPicksClassThenSubject() {
        val main = openDashboardAs("teacher")
        val pref = UserPreference.getInstance(main)

        main.binding.txtClass.performClick()
        // Row 0 of the class sheet is the class "6 A". Note that txtClassName is read off the
        // activity, not off its binding.
        main.sheetList("class", R.id.rvClass).tapRow(0, R.id.rowClass)
        assertEquals("6 A", pref.classData.Name)
        assertEquals("6 A", main.txtClassName.text.toString())

        main.binding.txtSubjectName.performClick()
        // Row 1 is tapped, so the second subject, Science, is picked.
        main.sheetList("subject", R.id.rvFilterTab).tapRow(1, R.id.mainRow)
        assertEquals("Science", pref.subjectData.text)
        assertEquals("Science", main.binding.txtSubjectName.text.toString())
    }

    @Test
    fun teacherPicksGradeThenSubjectOnTheLibraryTab() {
        val main = openDashboardAs("teacher")
        val pref = UserPreference.getInstance(main)
        // Selecting the library tab makes txtClass open the "grade" sheet and txtSubjectName open
        // the "masterSubject" sheet, and the picks go to other preference fields.
        main.binding.bottomNav.selectedItemId = R.id.navLibrary

        main.binding.txtClass.performClick()
        main.sheetList("grade", R.id.rvClass).tapRow(1, R.id.rowClass)
        assertEquals("Grade 7", pref.masterGradeData.text)
        assertEquals("Grade 7", main.binding.txtClass.text.toString())

        main.binding.txtSubjectName.performClick()
        main.sheetList("masterSubject", R.id.rvFilterTab).tapRow(0, R.id.mainRow)
        assertEquals("Mathematics", pref.masterSubjectData.text)
        assertEquals("Mathematics", main.binding.txtSubjectName.text.toString())
    }

    @Test
    fun parentPicksAChildAndWithItTheClass() {
        val main = openDashboardAs("parent")
        val pref = UserPreference.getInstance(main)
        // Before any pick, the bar already shows the first child's name.
        assertEquals("Aarav Shah", main.binding.txtSiblingName.text.toString())

        main.binding.txtSiblingName.performClick()
        // Row 1 of the sibling sheet is the second child. Picking it also sets classData to that
        // child's class: Id 3, name "7 A".
        main.sheetList("sibling", R.id.rvFilterTab).tapRow(1, R.id.mainRow)
        assertEquals(2, pref.selectedChild.StudentId)
        assertEquals("Diya Shah", main.binding.txtSiblingName.text.toString())
        assertEquals("7 A", pref.classData.Name)
        assertEquals(3, pref.classData.Id)
    }

    @Test
    fun aSubjectPickReloadsTheCourseTabHeaderIncluded() {
        val main = openDashboardAs("teacher")
        // Class and subject are set by calling the activity's row-click handlers directly, without
        // sheets, so the course tab opens with a known header.
        main.onClassListRowClick(ClassModel().apply { Id = 1; Name = "6 A" })
        main.onSubjectRowClick(DropDownModel(1, "Mathematics"))
        main.binding.bottomNav.selectedItemId = R.id.navCourse
        // The header joins class and subject with ", ": "6 A" and "Mathematics" give "6 A,
        // Mathematics".
        assertEquals("6 A, Mathematics", main.findViewById<TextView>(R.id.txtCourseName).text.toString())

        main.binding.txtSubjectName.performClick()
        // Picking Science while the course tab is shown must update the header that is already on
        // screen.
        main.sheetList("subject", R.id.rvFilterTab).tapRow(1, R.id.mainRow)
        assertEquals("6 A, Science", main.findViewById<TextView>(R.id.txtCourseName).text.toString())
    }
}
