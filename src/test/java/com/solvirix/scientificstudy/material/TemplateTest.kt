/*
 * Tests the template screen, which TemplateActivity shows as five tabs, each with its own
 * fragment. The first test opens template two and adds a section. The second test fills in
 * template four and saves it, then finds the result in the library's content tab. There it opens
 * in the same read-only link view as a shared link.
 */
package com.solvirix.scientificstudy.material

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.dashboard.openDashboardAs
import com.solvirix.scientificstudy.dashboard.waitFor
import com.solvirix.scientificstudy.library.layOut
import com.solvirix.scientificstudy.library.texts
import com.solvirix.scientificstudy.material.fragment.edit.EditShareLinkFragment
import com.solvirix.scientificstudy.material.template.TemplateActivity
import com.solvirix.scientificstudy.material.template.fragment.TemplateFourFragment
import com.solvirix.scientificstudy.material.template.fragment.TemplateTwoFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class TemplateTest {

    @Before
    fun startServer() = StubServer.start()

    @After
    fun stopServer() {
        StubServer.stop()
        System.clearProperty("stubserver.user")
    }

    @Test
    fun showsFiveTemplatesAndTemplateTwoAddsASection() {
        openDashboardAs("teacher")
        // As the more-options grid's "Template" tile starts it.
        val screen = Robolectric.buildActivity(TemplateActivity::class.java,
            Intent().setClassName("com.solvirix.scientificstudy", TemplateActivity::class.java.name)).setup().get()
        val tabs = screen.findViewById<TabLayout>(R.id.tabs)
        // The tab labels must read exactly One to Five, in this order.
        assertEquals(listOf("One", "Two", "Three", "Four", "Five"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })

        tabs.getTabAt(1)!!.select()
        waitFor()
        // Selecting tab 1 creates the TemplateTwoFragment; single() fails if none or more than one
        // exists.
        val two = screen.supportFragmentManager.fragments.filterIsInstance<TemplateTwoFragment>().single()
        two.binding.txtAddSection.performClick()
        // Lays out, waits, then lays out again, so the row added by the tap is bound before it is
        // read.
        val list = two.binding.rvTemplateText.layOut() as RecyclerView
        waitFor()
        list.layOut()
        // One tap makes four sections, so template two starts with three; the new one, at position
        // 3, shows "Section 4" in both of its text views.
        assertEquals(4, list.adapter!!.itemCount)
        assertEquals(listOf("Section 4", "Section 4"), list.findViewHolderForAdapterPosition(3)!!.itemView.texts())
    }

    @Test
    fun templateFourSavesALinkThatTheContentTabLists() {
        openDashboardAs("teacher")
        val screen = Robolectric.buildActivity(TemplateActivity::class.java,
            Intent().setClassName("com.solvirix.scientificstudy", TemplateActivity::class.java.name)).setup().get()
        // Tab index 3 is template four.
        screen.findViewById<TabLayout>(R.id.tabs).getTabAt(3)!!.select()
        waitFor()
        val four = screen.supportFragmentManager.fragments.filterIsInstance<TemplateFourFragment>().single()
        four.binding.edtQueTitle.setText("Fractions video page")
        four.binding.edtVideoLink.setText("https://en.wikipedia.org/wiki/Fraction")
        screen.save()
        assertTrue(screen.isFinishing)

        val content = contentTab()
        assertTrue(content.shown().contains("Fractions video page"))
        // A saved template four opens in EditShareLinkFragment, the same view as a shared link,
        // with its link intact.
        val shown = content.open("Fractions video page", edit = false).form<EditShareLinkFragment>()
        assertEquals("https://en.wikipedia.org/wiki/Fraction", shown.binding.edtVideoLink.text.toString())
    }
}
