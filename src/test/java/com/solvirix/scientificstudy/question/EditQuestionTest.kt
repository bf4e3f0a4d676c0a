/*
 * Drives EditQuestionActivity under Robolectric against a StubServer that is started before and
 * stopped after each test. The signed-in seed user is held in the "stubserver.user" system
 * property. Each test signs in and opens a stored question through an intent carrying its id and
 * an edit flag. It then waits for the question form's lists, acts on the form, and compares the
 * Store record. The teacher's save must rewrite title and answers in place, while the parent's
 * read-only view must leave the record unchanged.
 */
package com.solvirix.scientificstudy.question

import android.content.Intent
import android.view.View
import android.widget.EditText
import com.solvirix.scientificstudy.Base.Constants
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.dashboard.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.Store
import stubserver.StubServer

/** A question of the library opened on EditQuestionActivity, to edit (its maker) or to view (a parent). */
@RunWith(RobolectricTestRunner::class)
class EditQuestionTest {

    @Before
    fun startServer() = StubServer.start()

    @After
    fun stopServer() {
        StubServer.stop()
        // System properties are JVM-wide, so clearing this keeps the user chosen by signInAs from
        // carrying into the next test.
        System.clearProperty("stubserver.user")
    }

    /**
     * The id travels as a string extra, and "IS_EDIT" chooses between the editable and the
     * read-only screen; setup() takes the activity through create, start and resume before get()
     * returns it.
     */
    private fun open(queId: Int, isEdit: Boolean): EditQuestionActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), EditQuestionActivity::class.java)
            .putExtra(Constants.EXTRA_SELECTED_QUE_ID, queId.toString())
            .putExtra("IS_EDIT", isEdit)
        return Robolectric.buildActivity(EditQuestionActivity::class.java, intent).setup().get()
    }

    @Test
    fun teacherEditsHerQuestionAndItsRightAnswer() {
        signInAs("teacher")
        // Adds a field that no step of this test edits, so the later check on difficultyLevel
        // shows that the save keeps fields the form leaves alone.
        Store.find("questions", "id", 1).addProperty("difficultyLevel", 3)
        val screen = open(1, true)
        val form = screen.questionForm()
        // Three option rows mean the stored answers have reached the adapter; reading the editor
        // or the selections before this could see an empty form.
        waitFor { form.optionAdapter.itemCount == 3 }
        assertEquals("What is 1/2 + 1/4?", (form.binding.editor.getChildAt(0) as EditText).text.toString())
        assertEquals(listOf(true, false, false), form.optionAdapter.list.map { it.isSelected })

        form.typeQuestion("What is 1/2 + 1/2?")
        // Option 1 becomes the right answer, so the expected list moves true from "3/4" at index 0
        // to "1" at index 1, while index 2 keeps its text and stays false.
        form.option(1, "1", right = true)
        // save() gives null only when the screen finished with no validation dialog.
        assertEquals(null, screen.save())
        val q = Store.find("questions", "id", 1)
        assertTrue(q.get("title").asString.contains("1/2 + 1/2?"))
        assertEquals(listOf("3/4=false", "1=true", "1/8=false"), q.answers())
        assertEquals(3, q.get("difficultyLevel").asInt)
        // Exactly one record with id 1 shows the edit updated the question rather than adding a
        // copy.
        assertEquals(1, Store.list("questions").count { it.asJsonObject.get("id").asInt == 1 })
    }

    @Test
    fun parentsViewChangesNothing() {
        signInAs("parent")
        val screen = open(2, false)
        val form = screen.questionForm()
        // A checked True button means the stored answer has been bound, so the snapshot taken next
        // is of the loaded state.
        waitFor { form.binding.rbTrue.isChecked }
        val before = Store.find("questions", "id", 2).toString()

        assertEquals(View.GONE, screen.findViewById<View>(R.id.txtSave).visibility)
        assertEquals(View.VISIBLE, form.binding.blankView.visibility)
        assertFalse(form.binding.rbFalse.isEnabled)
        assertFalse(form.binding.edtPoints.isEnabled)
        assertFalse((form.binding.editor.getChildAt(0) as EditText).isEnabled)
        // The click on a disabled radio button and the click on a hidden Save are still sent, to
        // show that neither reaches the Store nor closes the screen.
        form.binding.rbFalse.performClick()
        screen.findViewById<View>(R.id.txtSave).performClick()
        // Lets work started by the clicks run before the record is compared, so a write would
        // already show.
        waitFor()
        assertEquals(before, Store.find("questions", "id", 2).toString())
        assertFalse(screen.isFinishing)
    }
}
