/*
 * Tests sign-in and what follows from it, under Robolectric against StubServer. signInWith builds
 * AuthActivity, taps a button and polls until another activity is started. The tests then check
 * the saved UserPreference: role, school code and, for a parent, the children and the selected
 * child. Other tests check that MainActivity sends a signed-out user to SignUpActivity, and how an
 * empty school code is handled in the UI and in a direct service call.
 */
package com.solvirix.scientificstudy.login

import android.content.Context
import android.content.SharedPreferences
import android.view.View
import org.robolectric.RuntimeEnvironment
import com.solvirix.scientificstudy.Base.Repo.DataRepo
import com.solvirix.scientificstudy.Base.Repo.restService.BaseService
import com.solvirix.scientificstudy.Base.activity.MainActivity
import com.solvirix.scientificstudy.Login.activity.AuthActivity
import com.solvirix.scientificstudy.Login.activity.SignUpActivity
import com.solvirix.scientificstudy.Preference.UserPreference
import com.solvirix.scientificstudy.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class SignInTest {

    @Before
    fun startServer() = StubServer.start()

    @After
    fun stopServer() {
        StubServer.stop()
        System.clearProperty("stubserver.user")
    }

    /**
     * Returns the activity with its UserPreference; the !! makes the test fail at once if
     * getInstance gives null.
     */
    private fun signInWith(button: Int): Pair<AuthActivity, UserPreference> {
        val auth = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        auth.findViewById<View>(button).performClick()
        // Polls up to 50 times at 100 ms, about five seconds, stopping as soon as an activity has
        // been started.
        repeat(50) {
            Thread.sleep(100)
            ShadowLooper.idleMainLooper()
            // peekNextStartedActivity leaves the intent in place, so the test can still take it
            // with nextStartedActivity.
            if (shadowOf(auth).peekNextStartedActivity() != null) return auth to UserPreference.getInstance(auth)!!
        }
        // Returns even when nothing was started, so a test that expects no navigation still gets
        // the pair.
        return auth to UserPreference.getInstance(auth)!!
    }

    @Test
    fun mainActivitySendsASignedOutUserToTheOnboarding() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // With no sign-in saved, launching MainActivity must start SignUpActivity.
        assertEquals(SignUpActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun ownerSignsInAsTheSchoolAdmin() {
        val (auth, pref) = signInWith(R.id.btnOwner)
        assertEquals(MainActivity::class.java.name, shadowOf(auth).nextStartedActivity.component!!.className)
        assertTrue(pref.isLoggedIn)
        assertEquals("Admin", pref.userData.roleTitle)
        assertEquals("demo", pref.schoolCode)
        assertEquals("demo", pref.schoolData.subDomain)
    }

    @Test
    fun loginSignsInTheServersUserWithTheParentsChildren() {
        // The property is set to "parent" before sign-in; stopServer clears it afterwards.
        System.setProperty("stubserver.user", "parent")
        val (auth, pref) = signInWith(R.id.btnLogin)
        assertEquals(MainActivity::class.java.name, shadowOf(auth).nextStartedActivity.component!!.className)
        assertEquals("Parent", pref.userData.roleTitle)
        // The parent's sign-in saves two children, and the first of them becomes the selected
        // child.
        assertEquals(2, pref.loginChildren.size)
        assertEquals(pref.loginChildren[0].StudentId, pref.selectedChild.StudentId)
    }

    @Test
    fun signInWithNoSchoolCodeSaysSo() {
        // as in a build whose school code is empty: the code is still empty when sign-in asks
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("scientificstudy_user", Context.MODE_PRIVATE)
        // Every time schoolCode is written with a non-empty value, the listener writes it back as
        // empty; it ignores the empty write itself, so it does not keep firing.
        val noCode = SharedPreferences.OnSharedPreferenceChangeListener { p, key ->
            if (key == "schoolCode" && p.getString(key, "") != "") p.edit().putString(key, "").apply()
        }
        prefs.registerOnSharedPreferenceChangeListener(noCode)
        signInWith(R.id.btnLogin)
        // Sign-in must then refuse with this toast.
        assertEquals("School code can not be empty!", ShadowToast.getTextOfLatestToast())
        prefs.unregisterOnSharedPreferenceChangeListener(noCode)
    }

    @Test
    fun anEmptySchoolCodeIsAnsweredLocallyWithCode101() {
        val pref = UserPreference.getInstance(RuntimeEnvironment.getApplication())!!
        // An empty school code is set directly before the service is built.
        pref.schoolCode = ""
        // execute runs the Retrofit call on this thread, and its response must carry code 101 and
        // this message.
        val response = DataRepo(BaseService::class.java, null).service.getClasses(1, 1).execute()
        assertEquals(101, response.code())
        assertEquals("School code can not be empty!", response.message())
    }
}
