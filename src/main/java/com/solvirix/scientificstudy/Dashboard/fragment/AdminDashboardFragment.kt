/*
 * Builds a tools screen that depends on the signed-in role. onCreateView reads the role from
 * UserPreference and inflates the parent layout, the teacher layout, or, for any other role or
 * none, the class-teacher layout, then fills its grids from the static lists of tile labels and
 * portal URLs. This fragment is the navigator of each ToolsModuleAdapter, so permission checks and
 * link openings come back here and go on to the host activity captured in onAttach. A tile tap
 * looks up its URL by position and asks the host for a silent login that opens it in a web view.
 */
package com.solvirix.scientificstudy.Dashboard.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solvirix.scientificstudy.Dashboard.adapter.ToolsModuleAdapter
import com.solvirix.scientificstudy.Dashboard.model.DashboardModulesModel
import com.solvirix.scientificstudy.Preference.UserPreference
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.Utilities.SilentLogin
import com.solvirix.scientificstudy.databinding.ContentClassTeacherBinding
import com.solvirix.scientificstudy.databinding.ContentParentBinding
import com.solvirix.scientificstudy.databinding.ContentSubjectTeacherBinding

/**
 * The dashboard's tools page, reached from the "Tools" tile of the more-options grid: the home
 * content of the signed-in role (admin: content_class_teacher, teacher: content_subject_teacher,
 * parent: content_parent) whose tool grids hold the school portal's pages of Utilities.SilentLogin;
 * a tap opens the page through the host's silent login.
 */
class AdminDashboardFragment : Fragment(), ToolsModuleAdapter.DashBoardModulesAdapterNavigator {

    /** What the host activity does for the dashboard and the more-options grid. */
    interface AdminDashboardNavigator {
        fun openInAppBrowser(url: String?, title: String?, subtitle: String?, errorMsg: Int)
        fun openLinkInSystemBrowser(url: String?, errorMsg: Int)
        fun performSilentLogin(returnUrl: String?, openLinkInWebView: Boolean?)
        fun performSilentLoginDirect(returnUrl: String?, openLinkInWebView: Boolean?)
        fun onAppMoreItemClick(view: String)
        fun getPermittedModules(): java.util.ArrayList<Int>?
    }

    /**
     * Stays null when the host does not implement AdminDashboardNavigator; the forwarding methods
     * then do nothing, and isModuleGranted returns false.
     */
    private var navigator: AdminDashboardNavigator? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is AdminDashboardNavigator) navigator = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val userPref = UserPreference.getInstance(requireContext())
        val schoolName = userPref.schoolData?.schoolName
        return when (userPref.userData?.roleTitle) {
            "Parent" -> ContentParentBinding.inflate(inflater, container, false).run {
                txtSchoolName.text = schoolName
                showModules(academicToolsRv, PARENT_TOOLS)
                showModules(communicationToolsRv, PARENT_COMMUNICATION)
                root
            }
            "Teacher" -> ContentSubjectTeacherBinding.inflate(inflater, container, false).run {
                txtSchoolName.text = schoolName
                // The teacher layout has a self-modules section that has no list here, so its
                // icon, label, divider and list are set to GONE and take no space.
                hide(selfModulesIc, selfModulesLbl, selfModulesDiv, selfModulestRV)
                showModules(academicToolsRV, TEACHER_TOOLS)
                showModules(communicationRV, TEACHER_COMMUNICATION)
                root
            }
            else -> ContentClassTeacherBinding.inflate(inflater, container, false).run {
                txtSchoolName.text = schoolName
                showModules(selfModulestRV, ADMIN_TOOLS)
                showModules(academicToolsRV, TEACHER_TOOLS)
                showModules(communicationRV, TEACHER_COMMUNICATION)
                root
            }
        }
    }

    private fun hide(vararg views: View) {
        views.forEach { it.visibility = View.GONE }
    }

    /** A grid of the portal pages [pages] (tile name to page); a tap opens the page. */
    private fun showModules(recyclerView: RecyclerView, pages: List<Pair<String, String>>) {
        // Module ids are 1-based list positions. With TEACHER_TOOLS, "Online Classroom" gets id 1
        // and "Lesson Plan" gets id 5. Each grid starts again at 1, so isModuleGranted receives
        // the same ids for tiles in different grids.
        val modules = ArrayList(pages.mapIndexed { i, page ->
            DashboardModulesModel().apply { moduleId = i + 1; moduleName = page.first }
        })
        val adapter = ToolsModuleAdapter(requireContext(), modules, this)
        adapter.setOnItemClickListener(object : ToolsModuleAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, view: View?) {
                // The position indexes pages directly, so the adapter's order must match the
                // modules built above. For example, position 2 in a teacher tools grid opens
                // ONLINE_ASSESSMENT_URL_TEACHER with openLinkInWebView true.
                performSilentLogin(pages[position].second, true)
            }
        })
        // The column count comes from an integer resource, so it can vary with resource
        // qualifiers.
        recyclerView.layoutManager = GridLayoutManager(requireContext(), resources.getInteger(R.integer.totalColumn))
        recyclerView.adapter = adapter
    }

    /**
     * True only when the host returns a list that contains the id; a missing host or a null list
     * gives false, because null == true is false.
     */
    override fun isModuleGranted(selectedModuleId: Int): Boolean =
        navigator?.getPermittedModules()?.contains(selectedModuleId) == true

    override fun performSilentLogin(returnUrl: String?, openLinkInWebView: Boolean?) {
        navigator?.performSilentLogin(returnUrl, openLinkInWebView)
    }

    override fun openLinkInSystemBrowser(url: String?, errorMsg: Int) {
        navigator?.openLinkInSystemBrowser(url, errorMsg)
    }

    override fun openBrowserInApp(url: String?, title: String?, subtitle: String?, errorMsg: Int) {
        navigator?.openInAppBrowser(url, title, subtitle, errorMsg)
    }

    /**
     * Always false, without asking the host.
     */
    override fun isApprover(): Boolean? = false

    companion object {
        /**
         * Each pair is a tile label and a portal URL; the list order fixes both the tile order and
         * the position lookup in showModules.
         */
        private val TEACHER_TOOLS = listOf(
            "Online Classroom" to SilentLogin.ONLINE_CLASS_ROOM_URL_TEACHER,
            "Academic Content" to SilentLogin.ACADEMIC_CONTENT_MANAGEMENT_URL_TEACHER,
            "Online Assessment" to SilentLogin.ONLINE_ASSESSMENT_URL_TEACHER,
            "Assessments" to SilentLogin.ASSESSMENTS_URL_TEACHER,
            "Lesson Plan" to SilentLogin.LESSON_PLAN_URL
        )
        private val ADMIN_TOOLS = listOf("MIS Report" to SilentLogin.MIS_REPORT_URL)
        private val TEACHER_COMMUNICATION = listOf("Survey" to SilentLogin.SURVEY_URL)
        private val PARENT_TOOLS = listOf(
            "Online Class" to SilentLogin.ONLINE_CLASS_URL_PARENT,
            "Homework" to SilentLogin.HW_WEB_URL_PARENT,
            "Classwork" to SilentLogin.CW_WEB_URL_PARENT,
            "Assessments" to SilentLogin.ASSESSMENTS_URL_PARENT
        )
        private val PARENT_COMMUNICATION = listOf("Survey" to SilentLogin.PARENT_SURVEY_URL)

        /**
         * Lets Java callers write AdminDashboardFragment.newInstance(); no arguments bundle is
         * set.
         */
        @JvmStatic
        fun newInstance() = AdminDashboardFragment()
    }
}
