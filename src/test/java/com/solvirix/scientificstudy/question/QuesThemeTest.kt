/*
 * Checks the round trip of a question's theme through the screens. AddQuestionActivity starts
 * QuesThemeActivity for a result, and the test builds that activity from the captured intent. It
 * picks a colour and an alignment there, then presses back. The result intent carries the choice
 * as ThemeDataModel JSON under "QUE_THEME_MEDIA", and returnResult delivers it to the question
 * screen. Saving the question must then store the same values in its designSettings.
 */
package com.solvirix.scientificstudy.question

import android.view.View
import com.google.gson.Gson
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.question.fragment.BSThemeColor
import com.solvirix.scientificstudy.question.model.ThemeDataModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** The question theme: background colour and picture alignment picked on QuesThemeActivity go back to the form. */
@RunWith(RobolectricTestRunner::class)
class QuesThemeTest {

    @Before
    fun startServer() = StubServer.start()

    @After
    fun stopServer() {
        StubServer.stop()
        System.clearProperty("stubserver.user")
    }

    @Test
    fun colourAndAlignmentComeBackToTheQuestion() {
        signInAs("teacher")
        val screen = Robolectric.buildActivity(AddQuestionActivity::class.java).setup().get()
        val form = screen.questionForm()
        form.binding.txtSlideLayout.performClick()
        val theme = Robolectric.buildActivity(QuesThemeActivity::class.java,
            shadowOf(screen).peekNextStartedActivityForResult().intent).setup().get()

        theme.findViewById<View>(R.id.imgColorPicker).performClick()
        // Taps the colour row at position 4, whose hex value is asserted once back is pressed.
        theme.sheet<BSThemeColor>().binding.rvColor.rowAt(4).findViewById<View>(R.id.conPraise).performClick()
        theme.findViewById<View>(R.id.txtAlignment).performClick()
        clickPopupItem("Left")
        // Back, not a save button, is what sets the result read on the next line.
        theme.onBackPressed()
        val chosen = Gson().fromJson(shadowOf(theme).resultIntent.getStringExtra("QUE_THEME_MEDIA"), ThemeDataModel::class.java)
        assertEquals("ff2196f3", chosen.colorCodeHexa)
        // Picking "Left" from the alignment popup is stored as alignment 1.
        assertEquals(1, chosen.alignment)

        // Must come before the question is saved, so the form holds the theme when Save is tapped.
        returnResult(screen, theme)
        form.typeQuestion("A themed question")
        form.binding.spClass.setSelection(1)
        form.binding.spSubject.setSelection(1)
        form.binding.rbTrue.performClick()
        assertNull(screen.save())
        val stored = Gson().fromJson(storedQuestion("A themed question").get("designSettings").asString, ThemeDataModel::class.java)
        assertEquals("ff2196f3", stored.colorCodeHexa)
        assertEquals(1, stored.alignment)
    }
}
