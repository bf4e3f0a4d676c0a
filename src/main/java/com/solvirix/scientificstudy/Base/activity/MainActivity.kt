package com.solvirix.scientificstudy.Base.activity

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solvirix.scientificstudy.Base.Constants
import com.solvirix.scientificstudy.Base.Model.ChildModel
import com.solvirix.scientificstudy.Base.Model.ClassModel
import com.solvirix.scientificstudy.Base.Model.DropDownModel
import com.solvirix.scientificstudy.Dashboard.fragment.AdminDashboardFragment
import com.solvirix.scientificstudy.Dashboard.fragment.BSClassListFragment
import com.solvirix.scientificstudy.Dashboard.fragment.BSGradeListFragment
import com.solvirix.scientificstudy.Dashboard.fragment.BSMasterSubjectListFragment
import com.solvirix.scientificstudy.Dashboard.fragment.BSSiblingListFragment
import com.solvirix.scientificstudy.Dashboard.fragment.BSSubjectListFragment
import com.solvirix.scientificstudy.Dashboard.model.DashboardModulesModel
import com.solvirix.scientificstudy.Dashboard.navigator.DashboardTeachTabNavigator
import com.solvirix.scientificstudy.Login.activity.SignUpActivity
import com.solvirix.scientificstudy.Preference.UserPreference
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.Utilities.Helper
import com.solvirix.scientificstudy.Utilities.Utility
import com.solvirix.scientificstudy.course.model.MappedELearningClass
import com.solvirix.scientificstudy.databinding.AppBarMain2Binding
import com.solvirix.scientificstudy.eventModel.MasterGradeEvent
import com.solvirix.scientificstudy.eventModel.MasterSubjectEvent
import com.solvirix.scientificstudy.eventModel.MessageEvent
import com.solvirix.scientificstudy.library.LibraryFragment
import com.solvirix.scientificstudy.library.fragm.BSAppMoreOption
import org.greenrobot.eventbus.EventBus

/**
 * The dashboard: the app bar with its pickers, the bottom navigation and the tab in
 * fragmentContainer. The bar's two pickers are the class and subject on every tab but the
 * library, where they are the e-learning grade and subject; a parent also picks a child. Every
 * pick is kept in UserPreference, shown in the bar and announced with the events the tabs
 * subscribe to.
 */
class MainActivity : AppCompatActivity(),
    BSClassListFragment.ClassListListener,
    BSSubjectListFragment.SubjectListListener,
    BSGradeListFragment.GradeListListener,
    BSMasterSubjectListFragment.MasterSubjectListListener,
    BSSiblingListFragment.SiblingListListener,
    DashboardTeachTabNavigator,
    AdminDashboardFragment.AdminDashboardNavigator {

    /**
     * Set in onCreate only for a signed-in user, so code that can run earlier checks
     * isInitialized.
     */
    lateinit var binding: AppBarMain2Binding
    lateinit var txtClassName: TextView
    private lateinit var userPref: UserPreference

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A user who is not signed in goes to the onboarding first.
        if (!UserPreference.getInstance(this)!!.isLoggedIn) {
            startActivity(Intent(this, SignUpActivity::class.java))
            finish()
            // Returning here skips setContentView, so nothing below runs and binding stays
            // uninitialized.
            return
        }
        binding = DataBindingUtil.setContentView(this, R.layout.app_bar_main2)
        txtClassName = binding.txtClass
        com.solvirix.scientificstudy.support.HelpArticles.refresh(this) // the help, support and upgrade data (userPref.helpArticalPref)
        // Must be set before isParent and showBar, which read it.
        userPref = UserPreference.getInstance(this)

        val user = userPref.userData
        binding.txtSchoolName.text = userPref.schoolData?.schoolName
        // Missing names become empty text, and trim drops the space, so a user with only a first
        // name shows just that.
        binding.txtTitleName.text = "${user.firstName ?: ""} ${user.lastName ?: ""}".trim()
        // A parent's class is the selected child's (the first child until one is picked).
        if (isParent() && userPref.classData == null) {
            (userPref.selectedChild ?: userPref.loginChildren?.firstOrNull())?.let { onSiblingRowClick(it) }
        }

        binding.txtSiblingName.setOnClickListener {
            BSSiblingListFragment.newInstance().show(supportFragmentManager, "sibling")
        }
        // The same view picks a grade on the library tab and a class on every other tab.
        binding.txtClass.setOnClickListener {
            when {
                isLibraryTab() -> BSGradeListFragment.newInstance().show(supportFragmentManager, "grade")
                else -> BSClassListFragment.newInstance().show(supportFragmentManager, "class")
            }
        }
        binding.txtSubjectName.setOnClickListener {
            // Read at click time, so the sheet gets the class picked most recently.
            val classData = userPref.classData
            when {
                isLibraryTab() -> BSMasterSubjectListFragment.newInstance("Subject").show(supportFragmentManager, "masterSubject")
                // A parent's class comes from the child, so a parent is asked for a child instead
                // of a class.
                classData == null -> Utility.showToast(this, if (isParent()) "Please select child" else "Please select class")
                else -> BSSubjectListFragment.newInstance(classData).show(supportFragmentManager, "subject")
            }
        }
        binding.imgProfile.setOnClickListener { BSAppMoreOption.newInstance().show(supportFragmentManager, "more") }

        // Returning true marks the tapped item as selected.
        binding.bottomNav.setOnItemSelectedListener { item ->
            showTab(item.itemId)
            true
        }
        // Setting the id fires the listener above, so the restored tab, or the activity tab on a
        // first start, is shown here.
        binding.bottomNav.selectedItemId = savedInstanceState?.getInt(STATE_TAB) ?: R.id.navActivity
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // onCreate reads this back to reselect the same tab after re-creation.
        outState.putInt(STATE_TAB, binding.bottomNav.selectedItemId)
    }

    /**
     * A null user or role counts as not a parent.
     */
    private fun isParent() = userPref.userData?.roleTitle == "Parent"

    /**
     * showTab writes selectedTab before showBar calls this, so the bar follows the new tab.
     */
    private fun isLibraryTab() = userPref.selectedTab == TAB_LIBRARY

    /**
     * Shows a tab's screen in fragmentContainer, one branch per tab:
     *  - navActivity:  activity.ActivityFragmentForAdmin for an admin, else activity.ActivityFragmentForTeacher
     *  - navClassroom: classroom.ClassRoomFragment
     *  - navLibrary:   library.LibraryFragment
     *  - navCourse:    course.CourseMainFragment
     *  - navPractice:  practice.PracticeFragment
     */
    private fun showTab(itemId: Int) {
        val admin = userPref.userData?.roleTitle == "Admin"
        // The fab is for a tab that has a create menu; such a tab's branch shows it and sets its click.
        binding.fab.visibility = View.GONE
        // A null fragment, for an unknown id, empties the container.
        val fragment: Fragment? = when (itemId) {
            // The day's activity; its "+" opens the tab's options (send a message; for an admin also news, event, holiday).
            R.id.navActivity -> (if (admin) com.solvirix.scientificstudy.activity.ActivityFragmentForAdmin() else com.solvirix.scientificstudy.activity.ActivityFragmentForTeacher())
                .also { binding.fab.visibility = View.VISIBLE; binding.fab.setOnClickListener { com.solvirix.scientificstudy.activity.fragment.BSActivityOption.newInstance().show(supportFragmentManager, "activityOption") } }
            // The classroom; for an admin or teacher its "+" opens the class options (message, schedule a class; for an
            // admin also add/edit a class, add staff) on the online-classes and classes pages, else the sharing options.
            R.id.navClassroom -> com.solvirix.scientificstudy.classroom.ClassRoomFragment().also { classroom ->
                if (!isParent()) {
                    binding.fab.visibility = View.VISIBLE
                    binding.fab.setOnClickListener {
                        // Read when the fab is tapped rather than when the tab is built, as the
                        // page's views exist only then. Pages 0 and 3 get the class options; pages
                        // 1 and 2 get the sharing options.
                        if (classroom.binding.viewPager.currentItem % 3 == 0) com.solvirix.scientificstudy.library.fragm.BSClassRoomOption.newInstance().show(supportFragmentManager, "classRoomOption")
                        else com.solvirix.scientificstudy.classroom.frag.BSMaterialOptionForTeach.newInstance().show(supportFragmentManager, "materialOption")
                    }
                }
            }
            // The library; its "+" opens the create menu (folder, topic, question, quiz).
            R.id.navLibrary -> LibraryFragment()
                .also { binding.fab.visibility = View.VISIBLE; binding.fab.setOnClickListener { com.solvirix.scientificstudy.library.fragm.BSLibraryOption.newInstance().show(supportFragmentManager, "libraryOption") } }
            // Course and Practice have no fab; it stays hidden from the reset above.
            R.id.navCourse -> com.solvirix.scientificstudy.course.CourseMainFragment()
            R.id.navPractice -> com.solvirix.scientificstudy.practice.PracticeFragment()
            else -> null
        }
        // An unknown item id stores 0, which matches no TAB_ code.
        userPref.selectedTab = TAB_CODES[itemId] ?: 0
        // Runs after selectedTab is stored, so the bar shows the pickers of the new tab.
        showBar()
        showInContainer(fragment)
    }

    private fun showInContainer(fragment: Fragment?) {
        val fm = supportFragmentManager
        val transaction = fm.beginTransaction()
        if (fragment != null) {
            // Replace rather than add, so only one tab's page lives in the container.
            transaction.replace(R.id.fragment_container, fragment)
        } else {
            fm.findFragmentById(R.id.fragment_container)?.let { transaction.remove(it) }
        }
        // Runs synchronously, so findFragmentById sees the new page at once, which reloadPickPage
        // and the row clicks rely on.
        transaction.commitNow()
    }

    /** Shows the kept picks in the bar for the current tab and role. */
    private fun showBar() {
        // A non-parent never sees the child picker.
        binding.linSibling.visibility = if (isParent()) View.VISIBLE else View.GONE
        binding.txtSiblingName.text = userPref.selectedChild?.Name
        if (isLibraryTab()) {
            // Shown again because a parent's other tabs hide it.
            binding.txtClass.visibility = View.VISIBLE
            binding.txtClass.hint = "Select grade"
            // A null pick leaves the text empty, so the hint shows.
            binding.txtClass.text = userPref.masterGradeData?.text
            binding.txtSubjectName.text = userPref.masterSubjectData?.text
        } else {
            // A parent's class is the selected child's.
            binding.txtClass.visibility = if (isParent()) View.GONE else View.VISIBLE
            binding.txtClass.hint = "Select class"
            binding.txtClass.text = userPref.classData?.Name
            binding.txtSubjectName.text = userPref.subjectData?.text
        }
    }

    override fun onClassListRowClick(itemData: ClassModel) {
        // Stored before the page and the events hear of it, so anything that reads UserPreference
        // sees the new class.
        userPref.classData = itemData
        // The kept subject belonged to the class before.
        userPref.removeSubjectData()
        showBar()
        (supportFragmentManager.findFragmentById(R.id.fragment_container) as? BSClassListFragment.ClassListListener)
            ?.onClassListRowClick(itemData)
        EventBus.getDefault().post(MessageEvent())
        // Runs after the events are posted; a re-created page reads the kept picks anew.
        reloadPickPage()
    }

    override fun onSubjectRowClick(itemData: DropDownModel) {
        // The class stays as it was; only the subject changes.
        userPref.subjectData = itemData
        showBar()
        EventBus.getDefault().post(MessageEvent())
        reloadPickPage()
    }

    /** The Course and Practice pages read the picks (header included) as they open, so a pick opens them afresh. */
    private fun reloadPickPage() {
        val page = supportFragmentManager.findFragmentById(R.id.fragment_container)
        // showTab builds a fresh page for the current tab; other pages keep theirs and follow the
        // events.
        if (page is com.solvirix.scientificstudy.course.CourseMainFragment || page is com.solvirix.scientificstudy.practice.PracticeFragment) showTab(binding.bottomNav.selectedItemId)
    }

    override fun onGradeListRowClick(itemData: MappedELearningClass) {
        // A null grade value becomes empty text, so the bar shows the hint.
        userPref.masterGradeData = DropDownModel(itemData.Id, itemData.value ?: "")
        // The kept subject belonged to the grade before.
        userPref.removeMasterSubject()
        showBar()
        EventBus.getDefault().post(MessageEvent())
        // Posted after the pick is stored, so subscribers read the new grade.
        EventBus.getDefault().post(MasterGradeEvent())
    }

    override fun onMasterSubjectListRowClick(itemData: DropDownModel) {
        userPref.masterSubjectData = itemData
        showBar()
        EventBus.getDefault().post(MessageEvent())
        // Posted after the pick is stored, so subscribers read the new subject.
        EventBus.getDefault().post(MasterSubjectEvent())
    }

    /** A parent's pick: the child, and with it the child's class and the user's studentId; the other picks were the last child's. */
    override fun onSiblingRowClick(itemData: ChildModel) {
        userPref.selectedChild = itemData
        // Assigned back so UserPreference's setter receives the changed user.
        userPref.userData = userPref.userData.apply { studentId = itemData.StudentId }
        // The child's class becomes the kept class: Id comes from classId, and studentId ties it
        // to the child.
        userPref.classData = ClassModel().apply {
            Id = itemData.classId
            Name = itemData.ClassName ?: ""
            studentId = itemData.StudentId
        }
        userPref.removeSubjectData()
        userPref.removeMasterGrade()
        userPref.removeMasterSubject()
        // Skipped while the layout is not yet set.
        if (::binding.isInitialized) showBar()
        EventBus.getDefault().post(MessageEvent())
        if (::binding.isInitialized) reloadPickPage()
    }

    /** Opens the school's page: [url] follows the school's subdomain (Constants.SUBDOMAIN + path). */
    override fun performSilentLogin(url: String, openInWebView: Boolean) {
        // A missing school or subdomain leaves only HTTPS followed by url.
        val page = Constants.HTTPS + (userPref.schoolData?.SubDomain ?: "") + url
        Utility.openInAppBrowser(this, page, userPref.schoolData?.schoolName, null, R.string.helpUrlError)
    }

    override fun redirectToClassRoomTab(position: Int) {
        // Selecting the item fires the bottom navigation listener, which shows the classroom tab.
        binding.bottomNav.selectedItemId = R.id.navClassroom
    }

    override fun performSilentLogin(returnUrl: String?, openLinkInWebView: Boolean?) {
        // A null path becomes empty, and a null flag becomes true.
        performSilentLogin(returnUrl ?: "", openLinkInWebView ?: true)
    }

    override fun performSilentLoginDirect(returnUrl: String?, openLinkInWebView: Boolean?) {
        // Opens returnUrl exactly as given, with no school prefix.
        Utility.openInAppBrowser(this, returnUrl, userPref.schoolData?.schoolName, null, R.string.helpUrlError)
    }

    override fun openInAppBrowser(url: String?, title: String?, subtitle: String?, errorMsg: Int) {
        Utility.openInAppBrowser(this, url, title, subtitle, errorMsg)
    }

    override fun openLinkInSystemBrowser(url: String?, errorMsg: Int) {
        Utility.openLinkInSystemBrowser(url, errorMsg, this)
    }

    /** The more-options tiles that the host handles. */
    override fun onAppMoreItemClick(view: String) {
        // Tiles not listed here do nothing in the host.
        when (view) {
            "Tools" -> showInContainer(AdminDashboardFragment.newInstance())
            "Profile" -> showProfile()
        }
    }

    /** The signed-in user: name, role, school and, for a parent, the selected child. */
    private fun showProfile() {
        val user = userPref.userData
        // Empty lines are filtered out before joining, so a missing role or school leaves no blank
        // line.
        val lines = mutableListOf(user.roleTitle ?: "", userPref.schoolData?.schoolName ?: "")
        // Only a parent with a picked child gets the child line.
        if (isParent()) userPref.selectedChild?.let { lines.add("${it.Name} (${it.ClassName})") }
        AlertDialog.Builder(this)
            .setTitle("${user.firstName ?: ""} ${user.lastName ?: ""}".trim())
            .setMessage(lines.filter { it.isNotEmpty() }.joinToString("\n"))
            .setPositiveButton("OK") { dialog, _ -> dialog.dismiss() }
            .show()
    }

    /** Every module of the dashboard's asset counts as permitted. */
    override fun getPermittedModules(): java.util.ArrayList<Int>? {
        // A missing asset gives null rather than an empty list.
        val json = Helper.getJsonDataFromAsset(this, "app_more_option") ?: return null
        val list = Gson().fromJson<List<DashboardModulesModel>>(json, object : TypeToken<List<DashboardModulesModel>>() {}.type)
        // Keeps the modules' order in the asset; duplicates stay.
        return ArrayList(list.map { it.moduleId })
    }

    companion object {
        private const val STATE_TAB = "STATE_TAB"
        /**
         * These values are stored in UserPreference, so a changed value no longer matches one that
         * is already stored.
         */
        const val TAB_ACTIVITY = 101
        const val TAB_CLASSROOM = 202
        const val TAB_LIBRARY = 305
        const val TAB_COURSE = 403
        const val TAB_PRACTICE = 503

        /** The value kept in UserPreference.selectedTab for each tab (BSTopicListFragment reads it). */
        private val TAB_CODES = mapOf(
            R.id.navActivity to TAB_ACTIVITY,
            R.id.navClassroom to TAB_CLASSROOM,
            R.id.navLibrary to TAB_LIBRARY,
            R.id.navCourse to TAB_COURSE,
            R.id.navPractice to TAB_PRACTICE
        )
    }
}
