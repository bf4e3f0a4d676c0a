/*
 * Tests the broadcast message dialog reached from the fab of the day's tab. It covers sending with
 * and without an attachment, how the sent message then shows in the message list, the dialog's
 * checks on class, text and number of attachments, and which options each role is offered. Private
 * helpers drive the screen as a user would: open the dialog, tick a class in the spinner's
 * drop-down, pick from the attachment popup menu, and answer the gallery request with a file. Each
 * test stops StubServer and clears stubserver.user at its end.
 */
package com.solvirix.scientificstudy.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.CheckBox
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.ListView
import androidx.recyclerview.widget.RecyclerView
import com.solvirix.scientificstudy.Base.activity.MainActivity
import com.solvirix.scientificstudy.Chat.activity.ImageZoomActivity
import com.solvirix.scientificstudy.Base.Constants
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.activity.dialog.DialogBroadcastMessage
import com.solvirix.scientificstudy.activity.fragment.BSActivityOption
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.io.File

/** Sending a broadcast message from the day's tab ("+" -> Send a message) and its checks. */
@RunWith(RobolectricTestRunner::class)
class BroadcastMessageTest {

    @Before
    fun startServer() = StubServer.start()

    @After
    fun stopServer() {
        StubServer.stop()
        // Cleared because system properties outlive a test in the same JVM.
        System.clearProperty("stubserver.user")
    }

    /** "+" on the day's tab, then "Send a message". */
    private fun openDialog(main: MainActivity): DialogBroadcastMessage {
        main.findViewById<View>(R.id.fab).performClick()
        waitFor()
        // single() fails the test if the sheet is missing or was added twice.
        val options = main.supportFragmentManager.fragments.filterIsInstance<BSActivityOption>().single()
        options.requireView().findViewById<RecyclerView>(R.id.recyclerView).tapText(R.id.txtPraiseName, "Send a message")
        val dialog = main.supportFragmentManager.fragments.filterIsInstance<DialogBroadcastMessage>().single()
        // The spinner has more than one entry only after the class list has loaded, so the dialog
        // is returned ready for checkClass.
        waitFor { dialog.binding.classSpinner.adapter.count > 1 }
        return dialog
    }

    private fun DialogBroadcastMessage.checkClass(position: Int) {
        val spinner = binding.classSpinner
        // Clicks the checkbox of the row that the drop-down would show at position, so each call
        // toggles that class. Two calls leave it unchecked.
        spinner.adapter.getDropDownView(position, null, spinner).findViewById<CheckBox>(R.id.chkSpinnerItem).performClick()
    }

    /** The attachment menu's item [itemId]. */
    private fun DialogBroadcastMessage.attach(itemId: Int) {
        binding.txtAttachment.performClick()
        waitFor()
        // The popup's content view is either the menu's ListView itself or a container whose first
        // child is that list. The latest popup is the one that txtAttachment has just opened.
        val list = shadowOf(requireActivity().application).latestPopupWindow.contentView.let { it as? ListView ?: (it as ViewGroup).getChildAt(0) as ListView }
        // Finds the row by menu item id rather than by position, so the order of the menu does not
        // matter. first throws if no row has itemId.
        val position = (0 until list.adapter.count).first { (list.adapter.getItem(it) as MenuItem).itemId == itemId }
        list.performItemClick(list.adapter.getView(position, null, list), position, list.adapter.getItemId(position))
        waitFor()
    }

    /** Picks [file] in the gallery that the dialog opened. */
    private fun pickFromGallery(main: Activity, file: File) {
        // Answers the request the dialog started for a result with RESULT_OK and a file Uri, the
        // way a gallery app would.
        val request = shadowOf(main).nextStartedActivityForResult
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        waitFor()
    }

    /**
     * The file holds a few fixed bytes. Only its name, sports.jpg, is checked later.
     */
    private fun picture(main: Activity): File = File(main.cacheDir, "sports.jpg").apply { writeBytes(byteArrayOf(-1, -40, -1, -32, 0, 16)) }

    @Test
    fun aBroadcastWithAnAttachmentIsSentAndThenListed() {
        val main = openTodayAs("teacher")
        // Both storage permissions are granted before any attachment is picked.
        shadowOf(main.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val dialog = openDialog(main)
        dialog.checkClass(1)
        dialog.binding.edMsg1.setText("Bring your sports shoes on Friday.")
        dialog.attach(R.id.menu_image)
        pickFromGallery(main, picture(main))
        assertEquals(1, dialog.binding.rvMessageMedia.adapter!!.itemCount)
        dialog.binding.sendMsgBtn.performClick()
        // Waits until the dialog is no longer added, then checks the latest toast.
        waitFor { !dialog.isAdded }
        assertEquals("Message sent successfully", ShadowToast.getTextOfLatestToast())

        // the next time the tab opens, the message is listed first with its attachment
        val again = openTodayAs("teacher").todayTab()
        again.selectTab(1)
        // Three messages now: the two listed before plus the one just sent, which comes first.
        waitFor { again.cards().adapter!!.itemCount == 3 }
        val messages = again.cards()
        assertEquals("Bring your sports shoes on Friday.", messages.texts(R.id.txtSubheader).first())
        // The signature line starts with the sender's name and a comma. The rest is not fixed, so
        // only this prefix is compared.
        assertTrue(messages.texts(R.id.txtLink).first().startsWith("- Ravi Kumar, "))
        // The attachment link opens a view intent. The uploaded name has a varying number before
        // _sports.jpg, so the address is matched against the pattern \d+.
        messages.tapText(R.id.rvMessageMedia, "Open Attachment")
        val browser = shadowOf(again.requireActivity()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertTrue(browser.dataString!!.matches(Regex(Regex.escape(Constants.HTTPS + "demo" + Constants.SUBDOMAIN) + "/uploads/\\d+_sports\\.jpg")))
        val media = messages.getChildAt(0).findViewById<RecyclerView>(R.id.rvMedia).laidOut()
        // The thumbnail opens ImageZoomActivity instead, with an IMAGE extra that ends with the
        // uploaded name.
        media.getChildAt(0).findViewById<View>(R.id.imgQuestion).performClick()
        val zoom = shadowOf(again.requireActivity()).nextStartedActivity
        assertEquals(ImageZoomActivity::class.java.name, zoom.component!!.className)
        assertTrue(zoom.getStringExtra("IMAGE")!!.endsWith("_sports.jpg"))
    }

    @Test
    fun aSentBroadcastIsListedFirstInTheOpenMessageList() {
        val main = openTodayAs("teacher")
        val tab = main.todayTab()
        tab.selectTab(1)
        // The message list is already open before sending, so the new message must appear without
        // reopening the tab.
        waitFor { tab.cards().adapter!!.itemCount == 2 }
        val dialog = openDialog(main)
        dialog.checkClass(1)
        dialog.binding.edMsg1.setText("Bring your sports shoes on Friday.")
        dialog.binding.sendMsgBtn.performClick()
        waitFor { !dialog.isAdded }
        assertEquals("Message sent successfully", ShadowToast.getTextOfLatestToast())
        waitFor { tab.cards().adapter!!.itemCount == 3 }
        assertEquals("Bring your sports shoes on Friday.", tab.cards().texts(R.id.txtSubheader).first())
    }

    @Test
    fun theDialogChecksTheClassTheMessageAndTheOneAttachment() {
        val main = openTodayAs("teacher")
        shadowOf(main.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val dialog = openDialog(main)
        dialog.binding.edMsg1.setText("Hello")
        dialog.binding.sendMsgBtn.performClick()
        // With no class ticked, sending stops with the selectClass toast.
        assertEquals(main.getString(R.string.selectClass), ShadowToast.getTextOfLatestToast())
        // a class checked and then unchecked is no class
        dialog.checkClass(1)
        dialog.checkClass(1)
        // Clears the toast from the first check, so the assertion below can only pass if a new
        // toast appears.
        ShadowToast.reset()
        dialog.binding.sendMsgBtn.performClick()
        assertEquals(main.getString(R.string.selectClass), ShadowToast.getTextOfLatestToast())

        dialog.checkClass(1)
        // A class is ticked again but the text is empty, so the enterMsg check is the one that
        // fires.
        dialog.binding.edMsg1.setText("")
        dialog.binding.sendMsgBtn.performClick()
        assertEquals(main.getString(R.string.enterMsg), ShadowToast.getTextOfLatestToast())

        dialog.attach(R.id.menu_image)
        pickFromGallery(main, picture(main))
        // A second image while one is already attached is refused with a toast, and one item
        // remains.
        dialog.attach(R.id.menu_image)
        assertEquals("You can upload only one media attachment", ShadowToast.getTextOfLatestToast())
        assertEquals(1, dialog.binding.rvMessageMedia.adapter!!.itemCount)

        // staff need no class
        dialog.binding.staffRadioBtn.performClick()
        // Staff was chosen with the radio button just above, and with text filled in the send
        // succeeds.
        dialog.binding.edMsg1.setText("Staff meeting at 3 pm.")
        dialog.binding.sendMsgBtn.performClick()
        waitFor { !dialog.isAdded }
        assertEquals("Message sent successfully", ShadowToast.getTextOfLatestToast())
    }

    /**
     * Opens the option sheet as user and returns the option names in the order listed.
     */
    private fun optionsOf(user: String): List<String> {
        val main = openTodayAs(user)
        main.findViewById<View>(R.id.fab).performClick()
        waitFor()
        val sheet = main.supportFragmentManager.fragments.filterIsInstance<BSActivityOption>().single()
        return sheet.requireView().findViewById<RecyclerView>(R.id.recyclerView).texts(R.id.txtPraiseName)
    }

    @Test
    fun theAdminMayAlsoShareNewsEventsAndHolidays() {
        // The admin is offered four options, while a teacher is offered only the message option.
        assertEquals(listOf("Send a message", "Share a news", "Share a event", "Share a holiday"), optionsOf("admin"))
    }

    @Test
    fun aTeacherMaySendAMessageOnly() {
        assertEquals(listOf("Send a message"), optionsOf("teacher"))
    }
}
