/*
 * Drives the app's practice screens under Robolectric against StubServer, signed in as the seed
 * parent or teacher, and checks what each screen shows, sends or stores. A fresh server starts
 * before each test and is stopped after it. practiceTab opens the dashboard on Mathematics and
 * selects the practice tab, and practicePage lays out the tab's pager so its question and quiz
 * fragments exist and have rows. The touch helpers dispatch real down and up events at a view's
 * on-screen middle, so a control that is off screen or covered fails the test, while performClick
 * steps skip that check. Several tests call practiceTab again as another user to see, through the
 * same server, what the first user left.
 */
package com.solvirix.scientificstudy.practice

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.google.gson.Gson
import com.solvirix.scientificstudy.Base.Constants
import com.solvirix.scientificstudy.Base.Model.DropDownModel
import com.solvirix.scientificstudy.Base.activity.MainActivity
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.activity.texts
import com.solvirix.scientificstudy.bottomsheet.BSHelpSupport
import com.solvirix.scientificstudy.dashboard.laidOut
import com.solvirix.scientificstudy.dashboard.openDashboardAs
import com.solvirix.scientificstudy.dashboard.waitFor
import com.solvirix.scientificstudy.discussion.UserDiscussionActivity
import com.solvirix.scientificstudy.feedback.FeedbackActivity
import com.solvirix.scientificstudy.library.CollQueDiscussionActivity
import com.solvirix.scientificstudy.library.model.CollectionListModel
import com.solvirix.scientificstudy.material.glideUrl
import com.solvirix.scientificstudy.material.served
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.Store
import stubserver.StubServer

/**
 * Practice from the app's start as the seed parent (child Aarav, 6 A) in Mathematics: the practice tab's lists,
 * answering a question and a quiz (scored by the stand-in against the right answers), comments and feedback.
 */
@RunWith(RobolectricTestRunner::class)
class PracticeTest {

    @Before
    fun startServer() = StubServer.start()

    @After
    fun stopServer() {
        StubServer.stop()
        // Sign-in picks its seed user through this property, so it is cleared here; otherwise the
        // next test would start as this test's user.
        System.clearProperty("stubserver.user")
    }

    private fun practiceTab(user: String): MainActivity {
        val main = openDashboardAs(user)
        // Only users other than "parent" click the class row, 6 A with Id 1, before the subject;
        // the subject is chosen before the tab switch so the practice tab opens on Mathematics.
        if (user != "parent") main.onClassListRowClick(com.solvirix.scientificstudy.Base.Model.ClassModel().apply { Id = 1; Name = "6 A" })
        main.onSubjectRowClick(DropDownModel(1, "Mathematics"))
        main.binding.bottomNav.selectedItemId = R.id.navPractice
        return main
    }

    /**
     * Builds the activity from an Intent aimed at cls on the Robolectric application, with its
     * extras filled by the lambda, and runs it through setup, so the activity is created and
     * resumed when it is returned.
     */
    private fun <T : Activity> start(cls: Class<T>, extras: Intent.() -> Unit): T =
        Robolectric.buildActivity(cls, Intent(RuntimeEnvironment.getApplication(), cls).apply(extras)).setup().get()

    /**
     * Waits until the adapter holds more than position items, then lays the list out; the !! still
     * throws if that row lies outside the laid-out window.
     */
    private fun RecyclerView.row(position: Int): View {
        waitFor { (adapter?.itemCount ?: 0) > position }
        laidOut()
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Taps the option with [text] among a question page's answers. */
    private fun View.choose(text: String) {
        // Goes by the adapter's count but reads laid-out children, so every option must be a child
        // on screen; each matching row's mainRow is clicked through performClick, which does not
        // check where the row lies.
        val answers = findViewById<RecyclerView>(R.id.rvAnswer).laidOut()
        for (i in 0 until answers.adapter!!.itemCount) {
            val row = answers.getChildAt(i)
            if (row.findViewById<android.widget.TextView>(R.id.txtAnswer).text.toString() == text) row.findViewById<View>(R.id.mainRow).performClick()
        }
    }

    /** The row of the option with [text] among a question page's answers, as the window laid it out. */
    private fun View.option(text: String): View {
        // Unlike choose, this does not lay the list out itself; it waits until the window has
        // placed a row with the text and returns that row's mainRow.
        val answers = findViewById<RecyclerView>(R.id.rvAnswer)
        waitFor { (0 until answers.childCount).any { answers.getChildAt(it).findViewById<android.widget.TextView>(R.id.txtAnswer).text.toString() == text } }
        return (0 until answers.childCount).map { answers.getChildAt(it) }
            .first { it.findViewById<android.widget.TextView>(R.id.txtAnswer).text.toString() == text }.findViewById(R.id.mainRow)
    }

    /** Whether [view] lies wholly on the screen where the window laid it out. */
    private fun View.wholly(): Boolean {
        val shown = android.graphics.Rect()
        // getGlobalVisibleRect is false when no part shows, and a smaller visible rectangle means
        // clipping; for example, a 300 by 80 row with only 300 by 40 on screen fails.
        return getGlobalVisibleRect(shown) && shown.width() == width && shown.height() == height
    }

    /** Scrolls [view] into the window if it lies outside (unless [scroll] is false), as a finger would, and touches its middle there. */
    private fun Activity.touch(view: View, scroll: Boolean = true) {
        // With immediate set to true, scrolling parents bring the rectangle into view without
        // animation; idling the looper afterwards lets the scroll and layout settle before the
        // on-screen rectangle is read.
        if (scroll) view.requestRectangleOnScreen(android.graphics.Rect(0, 0, view.width, view.height), true)
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        val shown = android.graphics.Rect()
        assertTrue("${view.resources.getResourceEntryName(view.id)} is not on the screen", view.getGlobalVisibleRect(shown))
        // Sending down and then up to the decor view lets normal hit-testing choose the receiver,
        // so a view covered by another does not get the tap; both events use time 0 and no meta
        // state.
        for (action in listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP)) {
            window.decorView.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, shown.exactCenterX(), shown.exactCenterY(), 0))
        }
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
    }

    /** Row [position] of a list, once the window has laid it out there. */
    private fun RecyclerView.held(position: Int): View {
        // Waits for the holder, then checkNotNull fails with a message that names the missing row
        // rather than throwing a bare null error.
        waitFor { findViewHolderForAdapterPosition(position) != null }
        return checkNotNull(findViewHolderForAdapterPosition(position)) { "row $position is not laid out" }.itemView
    }

    /** The first page of a question screen, once the window has laid it out. */
    private fun CollQueDiscussionActivity.firstPage(): View = findViewById<RecyclerView>(R.id.rvQuestionDiscussion).held(0)

    @Test
    fun practiceTabListsTheAssignedQuestionAndQuiz() {
        // Gives the first assigned question a picture path; this happens before practiceTab so the
        // list is fetched with it.
        val assigned = Store.find("questions", "id", Store.i(Store.list("questionAssignments")[0].asJsonObject, "questionId"))
        assigned.addProperty("imagePath", "/files/template-plain.png")
        val main = practiceTab("parent")
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.fragment_container) is PracticeFragment)
        // The questions and quiz pages sit in the tab's pager, made when it is laid out.
        (main.supportFragmentManager.findFragmentById(R.id.fragment_container)!!.requireView().findViewById<View>(R.id.viewPager)).apply {
            // The pager creates its page fragments only once it has a size, so it is measured and
            // laid out at 720 by 1280 before the child fragments are read.
            measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
            layout(0, 0, 720, 1280)
        }
        waitFor()
        val pages = main.supportFragmentManager.findFragmentById(R.id.fragment_container)!!.childFragmentManager.fragments
        val questions = pages.first { it is PracticeQuestionFragment }.requireView().findViewById<RecyclerView>(R.id.recyclerview)
        val quizzes = pages.first { it is PracticeQuizFragment }.requireView().findViewById<RecyclerView>(R.id.recyclerview)
        waitFor { (questions.adapter?.itemCount ?: 0) > 0 && (quizzes.adapter?.itemCount ?: 0) > 0 }
        // The seed data leaves this child with exactly one assigned question and one quiz, so each
        // list must have one row.
        assertEquals(1, questions.adapter!!.itemCount)
        assertEquals(1, quizzes.adapter!!.itemCount)
        // a parent gets no switch that reveals the right answers, on either page
        assertTrue(listOf(questions, quizzes).none { (it.parent as View).findViewById<View>(R.id.swOnOff).isShown })
        // the row's picture comes from the school's address, which reaches the stand-in
        val picture = glideUrl(questions.row(0).findViewById(R.id.imgQue))
        // The picture's address must be the school address from Constants joined with the path set
        // at the top, and served must find that address answered.
        assertTrue(picture, picture == Constants.HTTPS + "demo" + Constants.SUBDOMAIN + "/files/template-plain.png" && served(picture))
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun practicePagesLetEveryCardTheStatsAndTheListBeReachedOnAPhone() {
        // On a 360 by 640 dp screen, each page is shown in turn and every card, the progress view,
        // the status list and the main list is scrolled to; each must have a height and some
        // visible area.
        val main = practiceTab("parent")
        waitFor()
        val tab = main.supportFragmentManager.findFragmentById(R.id.fragment_container)!!
        val pager = tab.requireView().findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewPager)
        val pages = tab.childFragmentManager.fragments
        // Index 0 is given to the questions page and index 1 to the quiz page, so the pager is
        // expected to hold them in that order.
        listOf(pages.first { it is PracticeQuestionFragment }, pages.first { it is PracticeQuizFragment }).forEachIndexed { item, fragment ->
            pager.setCurrentItem(item, false)
            val page = fragment.requireView()
            waitFor { (page.findViewById<RecyclerView>(R.id.recyclerview).adapter?.itemCount ?: 0) > 0 }
            val cards = listOf(R.id.include_custom_for_practise_3, R.id.include_custom_for_practise_4, R.id.include_custom_for_practise_5,
                R.id.include_custom_for_practise_6, R.id.include_custom_for_practise_7)
            for (id in cards + listOf(R.id.progress, R.id.rvPracticeStatus, R.id.recyclerview)) {
                val view = page.findViewById<View>(id)
                // The same immediate scroll request that touch uses; a view that no scrolling
                // parent can bring on screen stays without a visible rectangle and fails the
                // second assert.
                view.requestRectangleOnScreen(android.graphics.Rect(0, 0, view.width, view.height), true)
                waitFor()
                val name = view.resources.getResourceEntryName(id)
                assertTrue("$name has no height on page $item", view.height > 0)
                assertTrue("$name cannot be scrolled into view on page $item", view.getGlobalVisibleRect(android.graphics.Rect()))
            }
        }
    }

    /** The practice tab's page of type [T] (questions or quiz), once its list has rows. */
    private inline fun <reified T : androidx.fragment.app.Fragment> MainActivity.practicePage(): T {
        // Inline and reified so that is T can pick the page fragment by type; the pager gets the
        // same 720 by 1280 layout as in the first test, for the same reason.
        val tab = supportFragmentManager.findFragmentById(R.id.fragment_container)!!
        tab.requireView().findViewById<View>(R.id.viewPager).apply {
            measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
            layout(0, 0, 720, 1280)
        }
        waitFor()
        val page = tab.childFragmentManager.fragments.first { it is T } as T
        // Returns only once the page's list has rows, so callers may read row 0 at once.
        waitFor { (page.requireView().findViewById<RecyclerView>(R.id.recyclerview).adapter?.itemCount ?: 0) > 0 }
        return page
    }

    @Test
    fun teacherTapsAPracticeQuestionRowAndItOpens() {
        val main = practiceTab("teacher")
        val questions = main.practicePage<PracticeQuestionFragment>().requireView().findViewById<RecyclerView>(R.id.recyclerview)
        questions.row(0).performClick()
        // nextStartedActivity removes the intent it returns, so each later check sees only intents
        // started after this one.
        assertEquals(CollQueDiscussionActivity::class.java.name, shadowOf(main).nextStartedActivity?.component?.className)
    }

    @Test
    fun teachersQuestionSummaryShowsNoAnswerOfTheirOwn() {
        val main = practiceTab("teacher")
        val questions = main.practicePage<PracticeQuestionFragment>().requireView().findViewById<RecyclerView>(R.id.recyclerview)
        // txtAction, not the row itself, opens the question summary; its intent is reused to build
        // that screen.
        questions.row(0).findViewById<View>(R.id.txtAction).performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(com.solvirix.scientificstudy.library.QueSummaryActivity::class.java.name, intent.component?.className)
        val summary = Robolectric.buildActivity(com.solvirix.scientificstudy.library.QueSummaryActivity::class.java, intent).setup().get()
        // The teacher has given no answer, so the line for the user's own chosen option must be
        // hidden.
        assertFalse(summary.findViewById<View>(R.id.txtUserChooseOption).isShown)
    }

    @Test
    fun quizStatsFollowTheListAfterASubmission() {
        val main = practiceTab("parent")
        val page = main.practicePage<PracticeQuizFragment>()
        val percentage = page.requireView().findViewById<android.widget.TextView>(R.id.txtPercentage)
        // Read before any submission in this test, so the quiz page starts at 0%.
        assertEquals("0%", percentage.text.toString())
        // the "how to use" tile's help finds the quiz article
        page.requireView().findViewById<View>(R.id.include_custom_for_practise_7).performClick()
        // The help sheet is added to the page's parent fragment manager; the wait also needs its
        // view so that binding can be read.
        waitFor { page.parentFragmentManager.fragments.any { it is BSHelpSupport && it.view != null } }
        val help = page.parentFragmentManager.fragments.filterIsInstance<BSHelpSupport>().single()
        assertEquals(listOf("How to create a Quiz"), help.binding.rvComment.texts(R.id.txtTitle))
        val quiz = Gson().toJson(CollectionListModel().apply { id = 1; title = "Fractions quick quiz" })
        // Opens quiz 1 directly with module type 1 and view mode 4, and with the quiz passed as
        // Gson JSON, which is how the screen is started for taking a quiz.
        val screen = start(CollQueDiscussionActivity::class.java) {
            putExtra("ARG_MODULE_TYPE", 1); putExtra("ARG_QUES_VIEW_MODE", 4); putExtra("ARG_COLLECTION_DETAIL", quiz)
        }
        val questions = screen.findViewById<RecyclerView>(R.id.rvQuestionDiscussion)
        questions.row(0).choose("3/4")
        // selectQuestion(1) moves to the second question before its option is chosen; choose only
        // clicks rows that the window has laid out.
        screen.selectQuestion(1)
        questions.row(1).choose("False")
        screen.findViewById<View>(R.id.btnSubmit).performClick()
        waitFor { screen.isFinishing }
        // onRefreshData makes the page fetch its stats again after the submission; without it the
        // page keeps its earlier figures.
        page.onRefreshData()
        val stats = page.requireView().findViewById<RecyclerView>(R.id.rvPracticeStatus).adapter as com.solvirix.scientificstudy.practice.adapter.PracticeStatusAdapter
        // A lambda, so each call reads the adapter's current list again rather than one captured
        // once.
        val notParticipated = { stats.currentList.first { it.statusName == "Not Participated" }.statusCount }
        // Both values are waited for together, since the percentage text and the status list are
        // updated separately.
        waitFor { percentage.text.toString() == "100%" && notParticipated() == 0 }
        assertEquals("100%", percentage.text.toString())
        assertEquals(0, notParticipated())
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun childAnswersAQuestionAndItIsScored() {
        // Question 1 is given a theme colour before the tab loads; the test expects the card's
        // gradient to end in FFB74D.
        Store.find("questions", "id", 1).addProperty("designSettings", "{\"colorCodeHexa\":\"FFB74D\"}")
        val main = practiceTab("parent")
        val list = main.practicePage<PracticeQuestionFragment>().requireView()
        val questions = list.findViewById<RecyclerView>(R.id.recyclerview)
        questions.row(0).findViewById<View>(R.id.txtAction).performClick()
        val tryIt = shadowOf(main).nextStartedActivity
        val screen = Robolectric.buildActivity(CollQueDiscussionActivity::class.java, tryIt).setup().get()
        val page = screen.firstPage()
        // while answering, the parent sees no solution; the question's theme colour fills the card behind it
        assertFalse(page.findViewById<View>(R.id.txtLblSolution).isShown)
        val card = page.findViewById<View>(R.id.main)
        assertTrue(card.width > 0 && card.height > 0)
        assertEquals(android.graphics.Color.parseColor("#FFB74D"), (card.background as android.graphics.drawable.GradientDrawable).colors!!.last())
        // the options follow the question with no blank player between them, on the screen as first laid out
        assertTrue(page.option("3/4").wholly())
        // the options and Submit are reached on a phone's screen, by touch
        screen.touch(page.findViewById(R.id.btnSubmit))
        // Submitting with no option picked must raise this toast and leave the screen open.
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Please answer the question", ShadowToast.getTextOfLatestToast())
        screen.touch(page.option("3/4"))
        // The option is found again after the touch so the checks read the row as bound now.
        val chosen = page.option("3/4")
        assertEquals(android.graphics.Color.WHITE, chosen.findViewById<android.widget.TextView>(R.id.txtAnswer).currentTextColor)
        val fill = (chosen.background as android.graphics.drawable.GradientDrawable).color!!.defaultColor
        // A contrast of 4.5 to 1 is the WCAG AA minimum for normal text, here between white text
        // and the chosen option's fill.
        assertTrue(androidx.core.graphics.ColorUtils.calculateContrast(android.graphics.Color.WHITE, fill) >= 4.5)
        screen.touch(page.findViewById(R.id.btnSubmit))
        waitFor { screen.isFinishing }
        assertEquals("Right answer", ShadowToast.getTextOfLatestToast())
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)

        // once answered, revising it shows the solution, which a tap on its label hides and shows
        shadowOf(main).receiveResult(tryIt, Activity.RESULT_OK, null)
        val answered = { (questions.adapter as com.solvirix.scientificstudy.practice.adapter.StudentQuesAdapter).currentList[0].answer!!.any { it!!.isAnswered } }
        waitFor(answered)
        // This tile opens the answered question again for revision; that screen is built from the
        // intent it starts.
        list.findViewById<View>(R.id.include_custom_for_practise_4).performClick()
        val revise = Robolectric.buildActivity(CollQueDiscussionActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val again = revise.firstPage()
        val solution = again.findViewById<android.widget.TextView>(R.id.txtSolution)
        assertTrue(again.findViewById<View>(R.id.txtLblSolution).isShown)
        assertTrue(solution.isShown && solution.text.toString() == "Use a common denominator")
        // Two taps on the label must first hide the solution and then show it again.
        revise.touch(again.findViewById(R.id.txtLblSolution))
        assertFalse(solution.isShown)
        revise.touch(again.findViewById(R.id.txtLblSolution))
        assertTrue(solution.isShown)
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun childTakesAQuizAndTheTeacherSeesTheMarks() {
        practiceTab("parent")
        val quiz = Gson().toJson(CollectionListModel().apply { id = 1; title = "Fractions quick quiz" })
        val screen = start(CollQueDiscussionActivity::class.java) {
            putExtra("ARG_MODULE_TYPE", 1); putExtra("ARG_QUES_VIEW_MODE", 4); putExtra("ARG_COLLECTION_DETAIL", quiz)
        }
        val pages = screen.findViewById<RecyclerView>(R.id.rvQuestionDiscussion)
        // The first question is answered by a touch at its option's middle, without any tab
        // change.
        screen.touch(pages.held(0).option("3/4"))
        // the question numbers stand side by side; a touch on "2" checks it and shows question 2
        val tabs = screen.findViewById<RecyclerView>(R.id.rvTab)
        val second = tabs.held(1).findViewById<android.widget.RadioButton>(R.id.rbTabName)
        assertEquals("2", second.text.toString())
        assertTrue(second.wholly())
        // No scroll here, so the tab for question 2 must already be on screen where the window
        // placed it.
        screen.touch(second, scroll = false)
        // The holder is looked up again after the touch, since the tab list may bind its rows
        // again.
        assertTrue(tabs.held(1).findViewById<android.widget.RadioButton>(R.id.rbTabName).isChecked)
        val question = pages.held(1).findViewById<android.widget.TextView>(R.id.txtQueTitle)
        assertEquals("0.5 is the same as 1/2.", question.text.toString())
        assertTrue(question.wholly())
        screen.touch(pages.held(1).option("False"))
        screen.touch(screen.findViewById(R.id.btnSubmit))
        waitFor { screen.isFinishing }
        // The toast reports the count right and the marks, here 1 of 2 right for 1 mark.
        assertEquals("Quiz submitted: 1 of 2 right, 1 marks", ShadowToast.getTextOfLatestToast())

        // The teacher's session sees the same server, so the summary lists the parent's child with
        // that submission.
        practiceTab("teacher")
        val report = start(CollectionSummaryActivity::class.java) { putExtra("ARG_COLLECTION_DETAIL", quiz) }
        val row = report.findViewById<RecyclerView>(R.id.rvUser).row(0)
        assertEquals("Aarav Shah", row.findViewById<android.widget.TextView>(R.id.txtStudentName).text.toString())
        assertEquals("1", row.findViewById<android.widget.TextView>(R.id.txtRank).text.toString())
        // a touch at the row's middle opens that student's report
        val list = report.findViewById<RecyclerView>(R.id.rvUser)
        // row.left and row.top are in the list's own coordinates, so the touch is dispatched to
        // the list rather than to the decor view.
        val x = row.left + row.width / 2f
        val y = row.top + row.height / 2f
        for (action in listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP)) {
            list.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, x, y, 0))
        }
        waitFor()
        assertEquals(StudentReportActivity::class.java.name, shadowOf(report).nextStartedActivity?.component?.className)
    }

    @Test
    fun commentsArePostedAndOnlyOwnAreDeleted() {
        practiceTab("parent")
        // Post 1 of type "online questions" is the thread the parent writes in; it is opened the
        // same way for each user below.
        val thread = start(UserDiscussionActivity::class.java) { putExtra("ARG_POST_ID", 1); putExtra("ARG_POST_TYPE", "online questions") }
        thread.findViewById<android.widget.EditText>(R.id.edtComment).setText("Why is it 3/4?")
        thread.findViewById<View>(R.id.imgSend).performClick()
        val list = thread.findViewById<RecyclerView>(R.id.rvComment)
        val row = list.row(0)
        // The newly posted comment comes first, and its author sees the delete icon.
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.imgDelete).visibility)

        practiceTab("teacher")
        val other = start(UserDiscussionActivity::class.java) { putExtra("ARG_POST_ID", 1); putExtra("ARG_POST_TYPE", "online questions") }
        // The teacher sees the parent's comment with no delete icon.
        assertEquals(View.GONE, other.findViewById<RecyclerView>(R.id.rvComment).row(0).findViewById<View>(R.id.imgDelete).visibility)

        practiceTab("parent")
        val own = start(UserDiscussionActivity::class.java) { putExtra("ARG_POST_ID", 1); putExtra("ARG_POST_TYPE", "online questions") }
        val ownList = own.findViewById<RecyclerView>(R.id.rvComment)
        ownList.row(0).findViewById<View>(R.id.imgDelete).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The list must become empty, so the posted comment was the thread's only one.
        waitFor { ownList.adapter!!.itemCount == 0 }
        assertEquals("Comment deleted", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun parentPostsEditsAndDeletesFeedback() {
        practiceTab("parent")
        val screen = start(FeedbackActivity::class.java) {}
        val thread = screen.findViewById<RecyclerView>(R.id.rvFeedbackPost)
        // The seed data holds one feedback post for this parent, so the new one becomes row 1.
        waitFor { (thread.adapter?.itemCount ?: 0) == 1 }
        val types = screen.findViewById<RecyclerView>(R.id.rvFeedbackTypeList)
        // The first feedback type is picked before posting.
        types.row(0).performClick()
        screen.findViewById<android.widget.EditText>(R.id.descEd).setText("Aarav practised fractions at home.")
        screen.findViewById<View>(R.id.btnPost).performClick()
        waitFor { thread.adapter!!.itemCount == 2 }
        val mine = thread.row(1)
        assertEquals(View.VISIBLE, mine.findViewById<View>(R.id.imgEdit).visibility)
        // Editing loads the post back into the form, and a second Post saves it as an update
        // rather than as a new post.
        mine.findViewById<View>(R.id.imgEdit).performClick()
        screen.findViewById<android.widget.EditText>(R.id.descEd).setText("Aarav practised fractions twice.")
        screen.findViewById<View>(R.id.btnPost).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "Feedback updated" && thread.row(1).findViewById<android.widget.TextView>(R.id.txtFeedbackNotes).text.startsWith("Aarav practised fractions tw") }
        assertEquals("Aarav practised fractions twice.", thread.row(1).findViewById<android.widget.TextView>(R.id.txtFeedbackNotes).text.toString())
        thread.row(1).findViewById<View>(R.id.imgDelete).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { thread.adapter!!.itemCount == 1 }
        // After a delete, the screen sets RESULT_OK for the screen that opened it.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
    }

    @Test
    fun parentsFeedbackAfterPickingTheSecondChildIsStoredUnderThatChild() {
        val main = openDashboardAs("parent")
        // Picks the second child of the login, so the seed parent must have at least two children.
        main.onSiblingRowClick(com.solvirix.scientificstudy.Preference.UserPreference.getInstance(main).loginChildren[1])
        val screen = start(FeedbackActivity::class.java) {}
        screen.findViewById<RecyclerView>(R.id.rvFeedbackTypeList).row(0).performClick()
        screen.findViewById<android.widget.EditText>(R.id.descEd).setText("Diya read a chapter aloud.")
        screen.findViewById<View>(R.id.btnPost).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "Feedback posted" }
        // The last stored feedback must carry studentId 2, the child picked above and not the
        // first child.
        assertEquals(2, stubserver.Store.list("feedback").last().asJsonObject["studentId"].asInt)
    }
}
