/*
 * Checks the view types and texts that HWInstructionCommentNewAdapter gives seven attachments, one
 * of each kind, for two values of its last argument. rows builds a CwHwListActivity as the host,
 * parses the attachment JSON with Gson and lays out a RecyclerView holding that adapter, so the
 * texts helper can read its visible rows. StubServer runs around each test, and signIn picks the
 * user it answers for.
 */
package com.solvirix.scientificstudy.activity

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solvirix.scientificstudy.Classwork.activity.CwHwListActivity
import com.solvirix.scientificstudy.Classwork.adapter.HWInstructionCommentNewAdapter
import com.solvirix.scientificstudy.Classwork.model.HWCommentModel
import com.solvirix.scientificstudy.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/**
 * A homework comment's attachments (HWInstructionCommentNewAdapter; its host screen lies outside
 * this part): one row each by kind, on the sender's side or the receiver's.
 */
@RunWith(RobolectricTestRunner::class)
class HWCommentRowsTest {

    @Before
    fun startServer() = StubServer.start()

    @After
    fun stopServer() {
        StubServer.stop()
        // signIn sets this JVM-wide property, so it is cleared here to keep the next test from
        // starting as this test's user.
        System.clearProperty("stubserver.user")
    }

    /**
     * The positions hold fileType 0, a link, a video link, and then four of fileType 3 that differ
     * by extension. This order fixes the view type that each position must give.
     */
    private val attachments = """[{"fileType":0}, {"fileType":1, "filePath":"https://example.org/leaf"},
        {"fileType":2, "filePath":"https://www.youtube.com/watch?v=n0FZhQ_GkKw"},
        {"fileType":3, "fileExtension":"pdf", "fileName":"worksheet.pdf", "filePath":"uploads/worksheet.pdf"},
        {"fileType":3, "fileExtension":"jpg", "fileName":"leaf.jpg", "fileSize":"12 KB", "filePath":"uploads/leaf.jpg"},
        {"fileType":3, "fileExtension":"mp3", "fileName":"poem.mp3", "filePath":"uploads/poem.mp3"},
        {"fileType":3, "fileExtension":"mp4", "fileName":"clip.mp4", "filePath":"uploads/clip.mp4"}]"""

    private fun rows(commentedBy: Int): RecyclerView {
        val host = Robolectric.buildActivity(CwHwListActivity::class.java).setup().get()
        // The TypeToken subclass keeps the element type at run time, so Gson builds
        // AttachmentDetail objects rather than maps.
        val list: ArrayList<HWCommentModel.AttachmentDetail> =
            Gson().fromJson(attachments, object : TypeToken<ArrayList<HWCommentModel.AttachmentDetail>>() {}.type)
        val view = RecyclerView(host)
        view.layoutManager = LinearLayoutManager(host)
        view.adapter = HWInstructionCommentNewAdapter(host, list, "12-Dec-2026", "https://example.org/leaf", commentedBy)
        host.setContentView(view)
        // The list is measured 720 wide and up to 6000 tall, so all seven rows are bound and can
        // be read.
        return view.laidOut()
    }

    @Test
    fun aTeachersOwnCommentShowsAsSentRowsAndAParentsAsReceivedRows() {
        signIn("teacher")
        val sent = rows(commentedBy = 2)
        // With commentedBy 2, each view type is the position plus one: position 0 gives 1, and
        // position 6 gives 7.
        assertEquals((1..7).toList(), (0 until 7).map { sent.adapter!!.getItemViewType(it) })
        assertEquals(listOf("worksheet.pdf"), sent.texts(R.id.fileUrl))
        assertEquals(listOf("poem.mp3"), sent.texts(R.id.audioFileUrl))
        // Some visible mediaLink views hold empty text, so those are dropped and only the mp4's
        // name is compared.
        assertEquals(listOf("clip.mp4"), sent.texts(R.id.mediaLink).filter { it.isNotEmpty() })
        assertEquals(listOf("12 KB"), sent.texts(R.id.size))
        assertEquals(" - 12-Dec-2026", sent.texts(R.id.dateView)[4])

        val received = rows(commentedBy = 1)
        // With commentedBy 1, each position's type is its commentedBy 2 type plus 7: position 0
        // gives 8, and position 6 gives 14.
        assertEquals(listOf(8, 9, 10, 11, 12, 13, 14), (0 until 7).map { received.adapter!!.getItemViewType(it) })
        assertEquals(listOf("https://example.org/leaf", "clip.mp4"), received.texts(R.id.mediaLink))
    }
}
