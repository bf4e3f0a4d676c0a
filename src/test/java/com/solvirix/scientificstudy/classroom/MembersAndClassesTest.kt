/*
 * Drives the admin's and a teacher's classroom pages under Robolectric and checks both what the
 * lists show and what StubServer's Store holds afterwards. openClassroomAs signs in and opens the
 * classroom tab, page selects a pager page, and settle idles the main looper until a condition
 * holds, because answers arrive asynchronously. Row menus are opened through rowView and picked
 * with tapPopupItem. Started activities are read back with shadowOf(main).nextStartedActivity, and
 * a form is built from that intent so it can be driven in place.
 */
package com.solvirix.scientificstudy.classroom

import android.view.View
import android.widget.EditText
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.Student.activity.StudentListActivity
import com.solvirix.scientificstudy.Student.activity.StudentProfileActivity
import com.solvirix.scientificstudy.classroom.frag.BSInActive
import com.solvirix.scientificstudy.classroom.frag.MemberFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.Store
import stubserver.StubServer

/** The members page (students, teachers, the admin's row menu) and the admin's classes page. */
@RunWith(RobolectricTestRunner::class)
class MembersAndClassesTest {

    @Before
    fun startServer() = StubServer.start()

    @After
    fun stopServer() {
        StubServer.stop()
        System.clearProperty("stubserver.user")
    }

    @Test
    fun adminListsMembersAndMarksAStudentInactive() {
        val main = openClassroomAs("admin")
        val page = main.page<MemberFragment>()
        // The list fills asynchronously, and the wait ends once both seeded students are bound.
        settle { page.list().adapter?.itemCount == 2 }
        assertEquals(listOf("Aarav Shah", "Kabir Mehta"), page.list().texts(R.id.txtName))

        page.requireView().findViewById<View>(R.id.rbTeacher).performClick()
        // The radio button reloads the list with teachers. Waiting on a name that only the new
        // list holds avoids reading the old rows.
        settle { page.list().texts(R.id.txtName).contains("Meena Iyer") }
        assertEquals(listOf("Ravi Kumar", "Meena Iyer"), page.list().texts(R.id.txtName))
        page.requireView().findViewById<View>(R.id.rbStudent).performClick()
        // Back on students, row 1 is Kabir Mehta again, and the menu steps below rely on that.
        settle { page.list().texts(R.id.txtName).contains("Kabir Mehta") }

        // Details opens the student's profile.
        page.list().rowView(1, R.id.imgMoreOption).performClick()
        tapPopupItem("Details")
        // nextStartedActivity takes the intent off Robolectric's queue, so each later call sees
        // only the next start.
        val profile = shadowOf(main).nextStartedActivity
        assertEquals(StudentProfileActivity::class.java.name, profile.component!!.className)
        assertEquals("Kabir Mehta", profile.getStringExtra("studentName"))

        // In Active: the reason is required, then the student leaves the list.
        page.list().rowView(1, R.id.imgMoreOption).performClick()
        tapPopupItem("In Active")
        settle()
        // The inactive sheet is added to the page's parent fragment manager, so it is looked up
        // there.
        val sheet = page.parentFragmentManager.fragments.first { it is BSInActive } as BSInActive
        sheet.requireView().findViewById<View>(R.id.sendMsgBtn).performClick()
        // Sending with an empty reason shows an alert and the student stays in the list.
        assertEquals("Enter a reason", latestDialogMessage())
        sheet.requireView().findViewById<EditText>(R.id.classList).setText("Moved to another city")
        sheet.requireView().findViewById<View>(R.id.sendMsgBtn).performClick()
        settle { page.list().texts(R.id.txtName) == listOf("Aarav Shah") }
        assertEquals(listOf("Aarav Shah"), page.list().texts(R.id.txtName))
        // Kabir Mehta's record, StudentId 3, is gone from students and now sits in
        // inactiveStudents with the reason.
        assertNull(Store.find("students", "StudentId", 3))
        assertEquals("Moved to another city", Store.find("inactiveStudents", "StudentId", 3)["inactiveReason"].asString)
    }

    @Test
    fun adminEditsAClassAddingASection() {
        val main = openClassroomAs("admin")
        val page = main.page<ClassesListFragment>()
        val list = page.list(R.id.rvClass)
        // This page's list is rvClass, not the default rvClassRoom, and it holds three seeded
        // classes.
        settle { list.adapter?.itemCount == 3 }
        assertEquals(listOf("6 A", "6 B", "7 A"), list.texts(R.id.className))

        list.rowView(0, R.id.imgMore).performClick()
        tapPopupItem("Manage students")
        val students = shadowOf(main).nextStartedActivity
        assertEquals(StudentListActivity::class.java.name, students.component!!.className)
        assertEquals("6 A", students.getStringExtra("ClassName"))

        list.rowView(0, R.id.imgMore).performClick()
        tapPopupItem("Edit class")
        // Robolectric records the next activity but does not start it, so the form is built from
        // the recorded intent.
        val form = Robolectric.buildActivity(AddEditClassActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val sections = form.binding.rvSection
        settle { sections.adapter!!.itemCount == 2 }
        // The class shown as 6 A opens with the name 6, and its sections A and B appear as
        // separate rows.
        assertEquals("6", form.binding.edtClassName.text.toString())
        assertEquals(listOf("A", "B"), sections.texts(R.id.edtDetail))

        form.binding.edtClassName.setText("")
        form.binding.saveBtn.performClick()
        // An empty name sets the error on the input layout and keeps the form open.
        assertEquals("Enter the class name", form.binding.tvClassName.error.toString())
        form.binding.edtClassName.setText("6")
        form.binding.btnAddSection.performClick()
        (sections.rowView(2, R.id.edtDetail) as EditText).setText("C")
        // Saves with a third section, C, typed into the row that btnAddSection added. The form
        // finishing ends the wait.
        form.binding.saveBtn.performClick()
        settle { form.isFinishing }

        // The new section is stored as its own class, named from the class and the section: 6 C.
        assertNotNull(Store.list("classes").firstOrNull { it.asJsonObject["Name"].asString == "6 C" })
        settle { list.texts(R.id.className).contains("6 C") }
        assertEquals(listOf("6 A", "6 B", "7 A", "6 C"), list.texts(R.id.className))
    }

    @Test
    fun teacherSeesTheClassesMembersWithoutTheAdminsMenu() {
        val main = openClassroomAs("teacher")
        val page = main.page<MemberFragment>()
        settle { page.list().adapter?.itemCount == 2 }
        page.list().rowView(0, R.id.imgMoreOption).performClick()
        // The teacher's tap showed no popup, so Robolectric reports none for this test.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow)
    }
}
