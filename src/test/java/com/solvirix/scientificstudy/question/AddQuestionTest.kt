/*
 * Signs in as the seed teacher on a fresh StubServer, opens AddQuestionActivity, picks a question
 * type and fills the form one step at a time, calling save after each step. The tests expect save
 * to return the message of the check that still fails, or null once the form passes. After a pass,
 * the stored question is found by part of its title and its type, its answers as "text=right"
 * pairs, its marks, its hint or its author are checked. The steps' order matters, since each
 * expected message names the one check left.
 */
package com.solvirix.scientificstudy.question

import android.view.View
import com.solvirix.scientificstudy.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/**
 * A teacher writes a question of each type on AddQuestionActivity: the type's checks stop a wrong
 * form with their message, and a right one is saved with its right answers marked.
 */
@RunWith(RobolectricTestRunner::class)
class AddQuestionTest {

    @Before
    fun startServer() = StubServer.start()

    @After
    fun stopServer() {
        StubServer.stop()
        // Clears the user that sign-in picked, so the next test does not inherit it.
        System.clearProperty("stubserver.user")
    }

    private fun newQuestion(): AddQuestionActivity {
        // Signing in comes first so the screen opens on the teacher's session.
        signInAs("teacher")
        return Robolectric.buildActivity(AddQuestionActivity::class.java).setup().get()
    }

    @Test
    fun multipleChoiceKeepsItsOneRightOption() {
        val screen = newQuestion()
        screen.pickType(R.id.cardMultipleChoice)
        val form = screen.questionForm()
        // An empty form fails on its title before anything else.
        assertEquals("Required question title", screen.save())
        form.typeQuestion("What is 1/2 + 1/4?")
        form.binding.spClass.setSelection(1)
        form.binding.spSubject.setSelection(1)
        form.option(0, "3/4")
        // An option left blank fails until it is filled or removed.
        assertEquals("Please fill in option 2 or remove it", screen.save())
        form.option(1, "2/6")
        assertEquals("Please mark the right answer", screen.save())
        // txtAdd adds a third option row.
        form.binding.txtAdd.performClick()
        // Option 3 is marked and then option 1; only the last mark is stored as right, as the
        // expected list shows.
        form.option(2, "1/8", right = true)
        form.option(0, "3/4", right = true)
        assertNull(screen.save())
        val q = storedQuestion("1/2 + 1/4?")
        assertEquals("Multiple Choice", q.get("quesType").asString)
        assertEquals(listOf("3/4=true", "2/6=false", "1/8=false"), q.answers())
    }

    @Test
    fun aTurnedScreenKeepsTheQuestionBeingWritten() {
        signInAs("teacher")
        val controller = Robolectric.buildActivity(AddQuestionActivity::class.java).setup()
        controller.get().questionForm().binding.edtQueTitle.setText("Add the fractions")
        // recreate destroys and rebuilds the activity, as a turned screen does; the typed title
        // must survive it.
        controller.recreate()
        assertEquals("Add the fractions", controller.get().questionForm().binding.edtQueTitle.text.toString())
    }

    @Test
    fun multipleSelectionKeepsEveryRightOption() {
        val screen = newQuestion()
        screen.pickType(R.id.cardMultipleSelection)
        val form = screen.questionForm()
        form.typeQuestion("Which are even?")
        form.binding.spClass.setSelection(1)
        form.binding.spSubject.setSelection(1)
        form.option(0, "2")
        form.option(1, "3")
        // With no option marked, multiple selection asks for at least one.
        assertEquals("Please mark at least one right answer", screen.save())
        form.binding.txtAdd.performClick()
        form.option(2, "4", right = true)
        form.option(0, "2", right = true)
        assertNull(screen.save())
        // Unlike multiple choice, both marked options are stored as right.
        assertEquals(listOf("2=true", "3=false", "4=true"), storedQuestion("Which are even?").answers())
    }

    @Test
    fun trueFalseKeepsTheMarkedAnswer() {
        val screen = newQuestion()
        val form = screen.questionForm()
        // With no type picked, the form starts as True/False.
        assertEquals("Yes/No or True/False", screen.findViewById<android.widget.TextView>(R.id.txtQuestionsType).text.toString())
        form.typeQuestion("0.25 is a quarter.")
        form.binding.spClass.setSelection(1)
        form.binding.spSubject.setSelection(1)
        assertEquals("Please mark the right answer", screen.save())
        // False and then True are clicked; the stored pair shows that the last choice wins.
        form.binding.rbFalse.performClick()
        form.binding.rbTrue.performClick()
        // Cleared points fail their own check, since every other field is filled by now.
        form.binding.edtPoints.setText("")
        assertEquals("Please enter the points", screen.save())
        form.binding.edtPoints.setText("2")
        assertNull(screen.save())
        val q = storedQuestion("0.25 is a quarter.")
        assertEquals(listOf("True=true", "False=false"), q.answers())
        assertEquals(2, q.get("mark").asInt)
    }

    @Test
    fun fillInTheBlanksAndShortAnswerKeepTheirAnswersAsRight() {
        var screen = newQuestion()
        screen.pickType(R.id.cardFillInTheBlank)
        var form = screen.questionForm()
        assertEquals(View.VISIBLE, form.binding.edtAnswer.visibility)
        form.typeQuestion("Half of 10 is ___ and of 6 is ___.")
        form.binding.spClass.setSelection(1)
        form.binding.spSubject.setSelection(1)
        assertEquals("Please enter the answers of the blanks", screen.save())
        // Comma-separated answers become one right answer each; spaces after the comma are
        // dropped, and "2,3" below gives the same pairs.
        form.binding.edtAnswer.setText("5, 3")
        assertNull(screen.save())
        assertEquals(listOf("5=true", "3=true"), storedQuestion("Half of 10").answers())

        screen = newQuestion()
        screen.pickType(R.id.cardShortAnswer)
        form = screen.questionForm()
        form.typeQuestion("Name a prime below 4.")
        form.binding.spClass.setSelection(1)
        form.binding.spSubject.setSelection(1)
        assertEquals("Please enter the accepted answer", screen.save())
        form.binding.edtAnswer.setText("2,3")
        assertNull(screen.save())
        val q = storedQuestion("Name a prime below 4.")
        assertEquals("Short Answer", q.get("quesType").asString)
        assertEquals(listOf("2=true", "3=true"), q.answers())
    }

    @Test
    fun descriptiveNeedsNoAnswerButAGradeAndSubject() {
        val screen = newQuestion()
        screen.pickType(R.id.cardDescriptive)
        val form = screen.questionForm()
        form.typeQuestion("Explain why 1/2 = 2/4.")
        // Position 0 of either spinner counts as no selection, so grade and then subject fail in
        // turn.
        form.binding.spClass.setSelection(0)
        assertEquals("Please select grade", screen.save())
        form.binding.spClass.setSelection(1)
        form.binding.spSubject.setSelection(0)
        assertEquals("Please select subject", screen.save())
        form.binding.spSubject.setSelection(1)
        form.binding.edtSolution.setText("Both are the same part of a whole.")
        assertNull(screen.save())
        val q = storedQuestion("Explain why")
        assertEquals("Descriptive", q.get("quesType").asString)
        // The solution text is stored as the question's hint.
        assertEquals("Both are the same part of a whole.", q.get("hint").asString)
        // The stored author is checked as 2; the form has no author field.
        assertEquals(2, q.get("createdBy").asInt)
    }
}
