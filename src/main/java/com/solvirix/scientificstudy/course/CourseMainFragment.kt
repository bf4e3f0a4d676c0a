/*
 * Hosts the course tab: it inflates a data-bound layout, then, once the host activity is created,
 * reads the stored user preferences to fill a "class, subject" header or show a blocking dialog
 * that sends the user to the classroom tab. It builds a horizontal three-entry menu in which the
 * first entry starts the notebook activity and the other two swap a child fragment into
 * courseContainer. CourseFragment is opened at start to match the preselected menu entry.
 * mNavigator, set in onAttach, is shared with the dialog button handlers.
 */
package com.solvirix.scientificstudy.course

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.solvirix.scientificstudy.Base.Model.UserModel
import com.solvirix.scientificstudy.Base.Repo.DataRepo
import com.solvirix.scientificstudy.Base.Repo.restService.IService
import com.solvirix.scientificstudy.Dashboard.navigator.DashboardTeachTabNavigator
import com.solvirix.scientificstudy.Preference.UserPreference
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.course.adapter.CourseMenuAdapter
import com.solvirix.scientificstudy.course.adapter.CourseMenuModel
import com.solvirix.scientificstudy.course.fragment.CourseFragment
import com.solvirix.scientificstudy.course.fragment.PlanFragment
import com.solvirix.scientificstudy.databinding.FragmentMainCourseBinding
import com.solvirix.scientificstudy.notebook.NotebookActivity
import com.solvirix.scientificstudy.viewPager.ViewPagerAdapter
import com.solvirix.scientificstudy.widget.CustomProgressDialog

class CourseMainFragment : Fragment() {

    lateinit var userPref: UserPreference
    lateinit var userData: UserModel
    lateinit var binding: FragmentMainCourseBinding
    private lateinit var customProgressDialog: CustomProgressDialog
    private lateinit var iService: IService
    private lateinit var courseMenuAdapter: CourseMenuAdapter
    private var adapter: ViewPagerAdapter? = null
    /**
     * Assigned only in onAttach when the host context implements DashboardTeachTabNavigator; read
     * when a dialog's button is pressed.
     */
    private lateinit var mNavigator : DashboardTeachTabNavigator

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root itself.
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_main_course, container, false
        )
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // userData is a snapshot taken here, so the lateinit fields must not be read before this
        // runs.
        userPref = UserPreference.getInstance(activity)
        userData = userPref.userData

        iService = DataRepo(IService::class.java, context).getService()


        // Class is checked before subject and both gaps show the same dialog; the header is set
        // only when both exist, e.g. Name " Grade 5 " and text "Math" give "Grade 5, Math", since
        // only Name is trimmed.
        if(userPref.classData == null){
            showGeneralError("Go to classroom menu","Please select \"class\" and \"subject\" in \"classroom\" menu in order to use the APP.")
        }else{
            if(userPref.subjectData == null){
                showGeneralError("Go to classroom menu","Please select \"class\" and \"subject\" in \"classroom\" menu in order to use the APP.")
            }else{
                binding.txtCourseName.setText(userPref.classData.Name.trim().toString() + ", " + userPref.subjectData.text.toString())
            }
        }

        // "Course" is the initially selected menu entry
        val courseMenu = arrayListOf<CourseMenuModel>()
        // withIndex supplies each entry's position, so only "Course" at index 1 starts with
        // isSelect true.
        for ((pos, i) in arrayOf("Notebook", "Course", "Plan").withIndex()) {
            courseMenu.add(CourseMenuModel(i, pos == 1))
        }
        courseMenuAdapter = CourseMenuAdapter(requireContext(), courseMenu)
        courseMenuAdapter.setOnItemClickListener(object : CourseMenuAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, view: View?) {
                // The notebook entry opens an activity rather than a fragment, so the highlight
                // stays on whichever tab was last chosen.
                if (position != 0) {
                    // Every entry is rewritten so exactly the clicked index is selected;
                    // notifyDataSetChanged then redraws all rows.
                    courseMenuAdapter.itemData.forEachIndexed { i, item ->
                        (courseMenuAdapter.itemData[i] as CourseMenuModel).isSelect = i == position
                    }
                    courseMenuAdapter.notifyDataSetChanged()
                }

                when (position) {
                    0 -> {
                        val notebook = Intent(context, NotebookActivity::class.java)
                        startActivity(notebook)
                    }
                    1 -> openFragment(CourseFragment())
                    2 -> openFragment(PlanFragment())
                }
            }
        })
        binding.rvCourseMenu.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            adapter = courseMenuAdapter
        }

        // Matches the entry preselected above, so the highlight and the shown content agree at
        // start.
        openFragment(CourseFragment())
    }

    /**
     * replace removes whatever fragment currently sits in courseContainer, looked up through
     * parentFragmentManager; commit is asynchronous and the tag is empty.
     */
    private fun openFragment(fragment: Fragment) {
        val transaction = parentFragmentManager.beginTransaction()
        transaction.replace(R.id.courseContainer, fragment, "")
        transaction.commit()
    }

    private fun showGeneralError(message: String?) {
        val builder = AlertDialog.Builder(requireContext())
        // Not cancellable, so the dialog closes only through its button, which asks the navigator
        // for classroom tab 0.
        builder.setCancelable(false)
        builder.setTitle(getString(R.string.str_pls_fix_error))
        builder.setMessage(message)
        builder.setPositiveButton(getString(R.string.str_go_to_classroom),
            DialogInterface.OnClickListener { di, i ->
                mNavigator.redirectToClassRoomTab(0)
            }).show()
    }
    private fun showGeneralError(title: String?,message: String?) {
        val builder = AlertDialog.Builder(requireContext())
        builder.setCancelable(false)
        builder.setTitle(title)
        builder.setMessage(message)
        builder.setPositiveButton(getString(R.string.str_go_to_classroom),
            DialogInterface.OnClickListener { di, i ->
                mNavigator.redirectToClassRoomTab(0)
            }).show()
    }

    /**
     * Each call creates a new dialog and overwrites the field, so hideCustomProgressDialog
     * dismisses only the latest one.
     */
    private fun showCustomProgressDialog(canCancel : Boolean) {
        customProgressDialog = CustomProgressDialog(requireContext())
        customProgressDialog.show()
        customProgressDialog.setCancelable(canCancel)
    }

    fun hideCustomProgressDialog() {
        // Guards against a call to hide before any dialog was ever shown.
        if (this::customProgressDialog.isInitialized) {
            if (customProgressDialog.isShowing()) customProgressDialog.dismiss()
        }
    }

    fun showMessage(title: String,message:String){
        // Uses the platform AlertDialog, which stays cancellable; OK just cancels it.
        val builder: android.app.AlertDialog.Builder = android.app.AlertDialog.Builder(requireContext())
        builder.setTitle(title)
        builder.setMessage(message)
        builder.setPositiveButton("OK"
        ) { dialog, id -> dialog.cancel() }
        builder.create().show()
    }

    /**
     * onAttach runs before onCreateView and onActivityCreated, so mNavigator is set before any
     * dialog can appear when the host implements the navigator.
     */
    override fun onAttach(context: Context) { super.onAttach(context)
        if(context is DashboardTeachTabNavigator){
            mNavigator = context
        }
    }
}
