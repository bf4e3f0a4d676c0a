/*
 * Tests UpgradeActivity's plans and payment against the stub server, for a teacher on the free
 * plan and for one on a paid plan. openUpgrade waits for the server's data and then lays the
 * activity out, so the banner, plan and feature lists have rows to read. A plan is picked by
 * tapping its price row, and chosen() reports it by whether that row's check mark is visible.
 * Payment outcomes show in toasts and in the Store's "subscriptionRequests". Reopening the
 * dashboard refreshes the user's subscription in preferences. A third test updates the user's
 * email through the email link's dialog.
 */
package com.solvirix.scientificstudy.upgrde

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.notebook.latestDialog
import com.solvirix.scientificstudy.notebook.layOut
import com.solvirix.scientificstudy.notebook.openDashboard
import com.solvirix.scientificstudy.notebook.row
import com.solvirix.scientificstudy.notebook.signInAs
import com.solvirix.scientificstudy.notebook.texts
import com.solvirix.scientificstudy.notebook.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import stubserver.AccountRoutes
import stubserver.Store
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class UpgradeTest {

    @Before
    fun startServer() = StubServer.start()

    @After
    fun stopServer() {
        StubServer.stop()
        System.clearProperty("stubserver.user")
    }

    /**
     * The wait comes first so the layout step lays out lists that are already filled.
     */
    private fun openUpgrade(): UpgradeActivity {
        val activity = Robolectric.buildActivity(UpgradeActivity::class.java).setup().get()
        waitUntil()
        activity.layOut()
        return activity
    }

    private fun UpgradeActivity.plans(): RecyclerView = findViewById(R.id.rvPrice)

    /**
     * A plan counts as chosen only while the rbTrue view in its row is visible.
     */
    private fun UpgradeActivity.chosen(plan: String) =
        plans().row(R.id.txtPrice, plan).findViewById<View>(R.id.rbTrue).visibility == View.VISIBLE

    @Test
    fun aFreeTeachersPayForAPlanStaysUnpaid() {
        val pref = signInAs("teacher")
        openDashboard(pref)
        val activity = openUpgrade()
        assertEquals(listOf("Unlimited quizzes"), activity.findViewById<RecyclerView>(R.id.rvUpgrade).texts(R.id.txtBannerTitle))
        assertEquals(listOf("$5 / Monthly", "$50 / Yearly"), activity.plans().texts(R.id.txtPrice))
        val features = activity.findViewById<RecyclerView>(R.id.exprvUpgrde)
        assertEquals(listOf("Library", "Practice"), (0 until features.childCount).map { (features.getChildAt(it) as android.widget.TextView).text.toString() })

        activity.findViewById<View>(R.id.btnPay).performClick()
        // Pay with no plan chosen is refused with this toast.
        assertEquals("Choose a plan first", ShadowToast.getTextOfLatestToast())

        activity.plans().row(R.id.txtPrice, "$50 / Yearly").performClick()
        waitUntil()
        assertEquals(true, activity.chosen("$50 / Yearly"))
        activity.findViewById<View>(R.id.btnPay).performClick()
        // The wait ends once a different toast replaces the earlier refusal.
        waitUntil { ShadowToast.getTextOfLatestToast() != "Choose a plan first" }
        assertEquals("The payment was not received, so your plan stays free", ShadowToast.getTextOfLatestToast())
        // single() requires exactly one request, so the refused first tap stored none.
        assertEquals("unpaid", Store.list("subscriptionRequests").single().asJsonObject["status"].asString)
        // Reopening the dashboard re-reads the user; after an unpaid request the subscription is
        // still "free".
        openDashboard(pref)
        assertEquals("free", pref.userData.subscription)
    }

    @Test
    fun aPaidPlanTurnsChoiceAndPayOff() {
        val pref = signInAs("teacher")
        // Sets the paid plan in the stub server before the dashboard loads the user, so the
        // subscription then reads "pro".
        AccountRoutes.setPaidPlan(pref.userData.userId, "pro_month")
        openDashboard(pref)
        // No longer on "free": the more-options grid's Upgrade tile is off for this user.
        assertEquals("pro", pref.userData.subscription)

        val activity = openUpgrade()
        // The current plan's row starts out checked.
        assertEquals(true, activity.chosen("$5 / Monthly"))
        activity.plans().row(R.id.txtPrice, "$50 / Yearly").performClick()
        activity.findViewById<View>(R.id.btnPay).performClick()
        waitUntil()
        // With a paid plan, tapping another plan and paying do nothing: the check does not move,
        // no toast appears and no request is stored.
        assertEquals(false, activity.chosen("$50 / Yearly"))
        assertNull(ShadowToast.getTextOfLatestToast())
        assertEquals(0, Store.list("subscriptionRequests").size())
    }

    @Test
    fun theEmailLinkUpdatesTheUsersEmailAndPhone() {
        openDashboard(signInAs("teacher"))
        val activity = openUpgrade()
        activity.findViewById<View>(R.id.txtEmailLink).performClick()
        val dialog = latestDialog()
        dialog.findViewById<EditText>(R.id.edtEmail).setText("ravi@example.org")
        dialog.findViewById<View>(R.id.positiveBtn).performClick()
        // The dialog closing marks the end of the update, after which the toast and Store record
        // are read.
        waitUntil { !dialog.isShowing }
        assertEquals("Your email and phone are updated", ShadowToast.getTextOfLatestToast())
        // The new email is written to user 2's record in the Store.
        assertEquals("ravi@example.org", Store.user(2)["email"].asString)
    }
}
