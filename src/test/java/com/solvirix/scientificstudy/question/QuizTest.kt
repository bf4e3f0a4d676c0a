/*
 * Covers CreateCollectionActivity both as a teacher's quiz builder and as a parent's read-only
 * view. The first test walks the builder's flow: a title check, then a picture picked on
 * ImageContentActivity and a YouTube link checked on YoutubeVideoActivity. Each of these is handed
 * back with returnResult. Adding a true/false question then saves the quiz to the Store and opens
 * AddEditCollQueActivity. The quiz's questionIds must name the new question, and reopening it from
 * the quiz list must edit that same record. The second test opens seeded quiz 1 in view mode and
 * checks that neither it nor its question changes.
 */
package com.solvirix.scientificstudy.question

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.solvirix.scientificstudy.Base.Model.DropDownModel
import com.solvirix.scientificstudy.Preference.UserPreference
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.dashboard.openDashboardAs
import com.solvirix.scientificstudy.dashboard.waitFor
import com.solvirix.scientificstudy.imageContent.ImageContentActivity
import com.solvirix.scientificstudy.library.AddEditCollQueActivity
import com.solvirix.scientificstudy.library.CreateCollectionActivity
import com.solvirix.scientificstudy.library.YoutubeVideoActivity
import com.solvirix.scientificstudy.library.fragm.BSCollectionQuestionType
import com.solvirix.scientificstudy.library.fragm.EditCollectionQueFr
import com.solvirix.scientificstudy.library.model.CollectionListModel
import com.solvirix.scientificstudy.material.glideUrl
import com.solvirix.scientificstudy.material.served
import com.solvirix.scientificstudy.question.model.ThemeDataModel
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import stubserver.Store
import stubserver.StubServer

/** Quizzes on CreateCollectionActivity: made with a picture, a video and questions; viewed without change. */
@RunWith(RobolectricTestRunner::class)
class QuizTest {

    @Before
    fun startServer() = StubServer.start()

    @After
    fun stopServer() {
        StubServer.stop()
        System.clearProperty("stubserver.user")
    }

    /**
     * Reads and then dismisses the newest alert dialog, so the next call sees a later one; it
     * expects a dialog to have been shown.
     */
    private fun message(): String {
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        val text = shadowOf(dialog).message.toString()
        dialog.dismiss()
        return text
    }

    @Test
    fun teacherMakesAQuizWithATemplatePictureAVideoAndAQuestion() {
        val main = openDashboardAs("teacher")
        val pref = UserPreference.getInstance(main)
        // Waits until the dashboard's fetch has stored the help data with its question template,
        // before the quiz screen opens.
        waitFor { pref.helpArticalPref?.questionTemplate != null }
        pref.masterGradeData = DropDownModel(1, "Grade 6")
        pref.masterSubjectData = DropDownModel(1, "Mathematics")
        // The controller is kept so the quiz can later be paused and resumed to reload its
        // question list.
        val controller = Robolectric.buildActivity(CreateCollectionActivity::class.java).setup()
        val quiz = controller.get()
        waitFor { (quiz.mViewBinding.spShareMode.adapter?.count ?: 0) > 1 }
        assertEquals("Create Quiz", quiz.mViewBinding.txtQuestionsType.text.toString())
        // Saving with no title must be refused with a dialog rather than stored.
        quiz.mViewBinding.txtSave.performClick()
        assertEquals("Required quiz title", message())
        quiz.mViewBinding.edtTitle.setText("Fractions check")
        quiz.mViewBinding.edtDescription.setText("Three minutes")

        // picture: a content template
        quiz.mViewBinding.txtImageAttachment.performClick()
        // The attachment tap opens a dialog whose content-template entry starts
        // ImageContentActivity for a result.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.linContentTemplate).performClick()
        val templates = Robolectric.buildActivity(ImageContentActivity::class.java,
            shadowOf(quiz).peekNextStartedActivityForResult().intent).setup().get()
        // Saving before any template is picked must leave the picker open.
        templates.findViewById<View>(R.id.saveBtn).performClick()
        assertFalse(templates.isFinishing)
        templates.findViewById<RecyclerView>(R.id.rvImageContent).rowAt(0).findViewById<View>(R.id.imgContent).performClick()
        templates.findViewById<View>(R.id.saveBtn).performClick()
        returnResult(quiz, templates)
        assertEquals(View.VISIBLE, quiz.mViewBinding.imgQuestion.visibility)
        // the template's picture is a file the stand-in serves
        glideUrl(quiz.mViewBinding.imgQuestion).let { assertTrue(it, it.endsWith("/files/template-plain.png") && served(it)) }

        // video: a YouTube link
        quiz.mViewBinding.txtLblIntroVideo.performClick()
        val youtube = Robolectric.buildActivity(YoutubeVideoActivity::class.java,
            shadowOf(quiz).peekNextStartedActivityForResult().intent).setup().get()
        // Text that is not a YouTube link is refused with a message; a valid link then shows the
        // preview group before it is submitted.
        youtube.binding.edtTitle.setText("not a link")
        youtube.binding.btnSubmit.performClick()
        assertEquals("Please enter a valid YouTube link", message())
        youtube.binding.edtTitle.setText("https://www.youtube.com/watch?v=abc123")
        assertEquals(View.VISIBLE, youtube.binding.linYoutube.visibility)
        youtube.binding.btnSubmit.performClick()
        returnResult(quiz, youtube)

        // a question by type: the new quiz is saved first
        quiz.mViewBinding.btnAddCollection.performClick()
        // Picking a question type saves the new quiz, so the last collection in the Store can be
        // read straight after.
        quiz.sheet<BSCollectionQuestionType>().binding.cardTrueFalse.performClick()
        val c = Store.list("collections").map { it.asJsonObject }.last()
        assertEquals("Fractions check", c.get("title").asString)
        assertEquals("https://www.youtube.com/watch?v=abc123", c.get("videoLink").asString)
        // The quiz's designSettings is itself a JSON string, parsed here into a ThemeDataModel.
        assertEquals("Plain", Gson().fromJson(c.get("designSettings").asString, ThemeDataModel::class.java).themeName)
        // next skips queued intents until one names AddEditCollQueActivity, then builds that
        // activity from it.
        val add = next<AddEditCollQueActivity>(quiz)
        val form = add.questionForm()
        assertEquals("Yes/No or True/False", add.mViewBinding.txtQuestionsType.text.toString())
        form.typeQuestion("3/4 is more than 1/2.")
        form.binding.rbTrue.performClick()
        assertNull(add.save())
        val q = storedQuestion("3/4 is more than 1/2.")
        // The quiz record fetched before the question was saved must now list exactly the new
        // question's id.
        assertEquals(listOf(q.get("id").asInt), c.getAsJsonArray("questionIds").map { it.asInt })

        // back on the quiz, its question is listed and opens for editing
        controller.pause().resume()
        val row = quiz.mViewBinding.rvQuestion.rowAt(0)
        assertEquals("Edit Quiz", quiz.mViewBinding.txtQuestionsType.text.toString())
        row.findViewById<View>(R.id.mainRow).performClick()
        val edit = next<AddEditCollQueActivity>(quiz)
        val editForm = edit.questionForm() as EditCollectionQueFr
        waitFor { editForm.binding.rbTrue.isChecked }
        // Flipping to False must rewrite the same question's two answers, not create another
        // record.
        editForm.binding.rbFalse.performClick()
        assertNull(edit.save())
        assertEquals(listOf("True=false", "False=true"), Store.find("questions", "id", q.get("id").asInt).answers())
    }

    @Test
    fun parentsViewOfAQuizChangesNothing() {
        signInAs("parent")
        val seed = Store.find("collections", "id", 1)
        // A string snapshot of seeded quiz 1, compared at the end to show nothing was written.
        val before = seed.toString()
        // The seed is round-tripped through CollectionListModel into JSON for
        // "ARG_COLLECTION_DETAIL", and "IS_VIEW" opens the screen read-only.
        val intent = Intent(RuntimeEnvironment.getApplication(), CreateCollectionActivity::class.java)
            .putExtra("IS_VIEW", true)
            .putExtra("ARG_COLLECTION_DETAIL", Gson().toJson(Gson().fromJson(seed, CollectionListModel::class.java)))
        val quiz = Robolectric.buildActivity(CreateCollectionActivity::class.java, intent).setup().get()
        assertEquals("Fractions quick quiz", quiz.mViewBinding.edtTitle.text.toString())
        assertFalse(quiz.mViewBinding.edtTitle.isEnabled)
        assertEquals(View.GONE, quiz.mViewBinding.txtSave.visibility)
        assertEquals(View.GONE, quiz.mViewBinding.btnAddCollection.visibility)

        // Opens the question in row 1 of the seeded quiz's list.
        quiz.mViewBinding.rvQuestion.rowAt(1).findViewById<View>(R.id.mainRow).performClick()
        val question = next<AddEditCollQueActivity>(quiz)
        val form = question.questionForm()
        waitFor { form.binding.rbTrue.isChecked }
        assertEquals(View.GONE, question.findViewById<View>(R.id.txtSave).visibility)
        assertFalse((form.binding.editor.getChildAt(0) as EditText).isEnabled)
        // The hidden Save is still tapped, to show it changes nothing.
        question.findViewById<View>(R.id.txtSave).performClick()
        waitFor()
        // Back must close the read-only quiz.
        quiz.onBackPressed()
        assertTrue(quiz.isFinishing)
        assertEquals(before, Store.find("collections", "id", 1).toString())
    }
}
