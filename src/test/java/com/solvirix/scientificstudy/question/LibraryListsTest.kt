/*
 * Follows a teacher from the dashboard through creating a true/false question and a quiz, then
 * into the library tab, where both must appear. The grade and subject written to UserPreference
 * before AddQuestionActivity is built become the form's spinner selections. The question's title
 * gets a bold span through the rich-text editor, and the library row must show it as styled text
 * rather than raw markup. The test finds the library's tabs and their rows through the tab and row
 * helpers.
 */
package com.solvirix.scientificstudy.question

import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.dashboard.waitFor
import com.solvirix.scientificstudy.library.CreateCollectionActivity
import com.solvirix.scientificstudy.library.QUESTIONS
import com.solvirix.scientificstudy.library.QUIZ
import com.solvirix.scientificstudy.library.fragm.LibCollectionFragment
import com.solvirix.scientificstudy.library.fragm.LibQuestionFragment
import com.solvirix.scientificstudy.library.LibraryFragment
import com.solvirix.scientificstudy.dashboard.openDashboardAs
import com.solvirix.scientificstudy.Base.Model.DropDownModel
import com.solvirix.scientificstudy.Preference.UserPreference
import com.solvirix.scientificstudy.library.row
import com.solvirix.scientificstudy.library.tab
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/** From the app's start: what a teacher writes under the library's grade and subject shows in its lists. */
@RunWith(RobolectricTestRunner::class)
class LibraryListsTest {

    @Before
    fun startServer() = StubServer.start()

    @After
    fun stopServer() {
        StubServer.stop()
        System.clearProperty("stubserver.user")
    }

    @Test
    fun aNewQuestionAndQuizShowInTheLibrary() {
        val main = openDashboardAs("teacher")
        val pref = UserPreference.getInstance(main)
        // Written before the screen is built; the assertions below check that the form takes them
        // as its selection.
        pref.masterGradeData = DropDownModel(1, "Grade 6")
        pref.masterSubjectData = DropDownModel(1, "Mathematics")
        val screen = Robolectric.buildActivity(AddQuestionActivity::class.java).setup().get()
        val form = screen.questionForm()
        // The library's grade and subject are the form's.
        assertEquals("Grade 6", form.binding.spClass.selectedItem.toString())
        assertEquals("Mathematics", form.binding.spSubject.selectedItem.toString())
        form.typeQuestion("A half is 50%.")
        (form.binding.editor.getChildAt(0) as android.widget.EditText).setSelection(2, 6)
        form.binding.editor.updateTextStyle(com.github.irshulx.models.EditorTextStyle.BOLD)
        form.binding.rbTrue.performClick()
        // Null means the save passed its checks and closed the screen.
        assertNull(screen.save())

        val quiz = Robolectric.buildActivity(CreateCollectionActivity::class.java).setup().get()
        // The share-mode spinner fills asynchronously; more than one entry means its load has
        // finished before the title is typed and Save is tapped.
        waitFor { (quiz.mViewBinding.spShareMode.adapter?.count ?: 0) > 1 }
        quiz.mViewBinding.edtTitle.setText("Percent quiz")
        quiz.findViewById<android.view.View>(R.id.txtSave).performClick()
        // The header turning to "Edit Quiz" shows the quiz was stored and the screen switched to
        // editing it.
        waitFor { quiz.mViewBinding.txtQuestionsType.text.toString() == "Edit Quiz" }

        // Selecting the bottom-nav item is what brings LibraryFragment into the dashboard, which
        // the next wait checks for.
        main.binding.bottomNav.selectedItemId = R.id.navLibrary
        waitFor { main.supportFragmentManager.fragments.any { it is LibraryFragment } }
        // The list shows the saved HTML title as text, with "half" in bold.
        val title = main.tab<LibQuestionFragment>(QUESTIONS).binding.recyclerView.row("A half is 50%.")
            .findViewById<android.widget.TextView>(R.id.txtQueTitle).text as android.text.Spanned
        assertEquals("A half is 50%.", title.toString())
        assertEquals("half", title.getSpans(0, title.length, android.text.style.StyleSpan::class.java)
            .single { it.style == android.graphics.Typeface.BOLD }.let { title.substring(title.getSpanStart(it), title.getSpanEnd(it)) })
        // No assertion follows: the check is that row finds a row titled "Percent quiz" in the
        // quiz tab.
        main.tab<LibCollectionFragment>(QUIZ).binding.recyclerView.row("Percent quiz")
    }
}
