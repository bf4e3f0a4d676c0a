/*
 * Shows the course-plan folders assigned to the signed-in user as a list, fetched from the remote
 * service for the class and subject stored in preferences. onActivityCreated reads the stored
 * user, builds the service and the adapter and logs one analytics event. Every resume, and every
 * grade or subject event received between onStart and onStop, reloads the list. A reload shows a
 * progress dialog, refills the list shared with the adapter and toggles the empty-state panel.
 * Tapping a group opens the planning screen with that folder, but only for the Teacher or Admin
 * roles.
 */
package com.solvirix.scientificstudy.course.fragment

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.solvirix.scientificstudy.Base.Model.UserModel
import com.solvirix.scientificstudy.Base.Repo.DataRepo
import com.solvirix.scientificstudy.Base.Repo.restService.IService
import com.solvirix.scientificstudy.Base.activity.MainActivity
import com.solvirix.scientificstudy.Dashboard.navigator.DashboardTeachTabNavigator
import com.solvirix.scientificstudy.Preference.UserPreference
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.course.activity.CoursePlaningActivity
import com.solvirix.scientificstudy.course.adapter.PlanAdapter
import com.solvirix.scientificstudy.course.model.CourseBean
import com.solvirix.scientificstudy.course.model.CourseData
import com.solvirix.scientificstudy.databinding.FragmentCourseBinding
import com.solvirix.scientificstudy.eventModel.MasterGradeEvent
import com.solvirix.scientificstudy.eventModel.MasterSubjectEvent
import com.solvirix.scientificstudy.library.model.FolderModel
import com.solvirix.scientificstudy.library.model.MyLibCommonModel
import com.solvirix.scientificstudy.widget.CustomProgressDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

private const val ARG_FOLDER_ID = "ARG_FOLDER_ID"
private const val IS_EDIT = "IS_EDIT"
private const val EXT_MATERIAL_ITEM_DATA = "EXT_MATERIAL_ITEM_DATA"
private const val EXT_MATERIAL_ITEM_CHILD_POS = "EXT_MATERIAL_ITEM_CHILD_POS"
private const val EXT_MATERIAL_TYPE = "EXT_MATERIAL_TYPE"

class PlanFragment : Fragment() {

    lateinit var binding: FragmentCourseBinding
    /**
     * Cleared on every resume just before the list is reloaded.
     */
    var isEditSelect: Boolean = false

    /**
     * Passed to PlanAdapter as the same instance, so a load changes what the adapter shows only
     * after notifyDataSetChanged.
     */
    val folderList = ArrayList<CourseData>()
    val myLibraryList = ArrayList<MyLibCommonModel>()
    /**
     * Stays null when the host activity does not implement DashboardTeachTabNavigator.
     */
    private var mNavigator: DashboardTeachTabNavigator? = null
    lateinit var userPref: UserPreference
    lateinit var userData: UserModel
    private lateinit var iService: IService
    private lateinit var expAdapter: PlanAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_course, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // These run before onResume, so userPref, userData and iService are set before the first
        // getFolderList_2 call reads them.
        userPref = UserPreference.getInstance(activity)
        userData = userPref.userData
        iService = DataRepo(IService::class.java, context).getService() as IService

        /**
         * FireBase analytics
         */
        val firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
        val bundle = Bundle()
        bundle.putString(getString(R.string.str_menu_name), PlanFragment::class.java.simpleName)
        bundle.putString(getString(R.string.str_sub_menu), MainActivity::class.java.simpleName)
        bundle.putString(getString(R.string.str_page_name), MainActivity::class.java.simpleName)
        firebaseAnalytics.logEvent("ScientificstudyApp", bundle)

        attachAdapter()
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is DashboardTeachTabNavigator) {
            mNavigator = context
        }
    }

    private fun attachAdapter() {
        // The adapter is built over the still empty folderList, so the list starts blank until the
        // first successful load.
        expAdapter = PlanAdapter(requireContext(), folderList)
        expAdapter.adapterListener = object : PlanAdapter.AdapterListener {
            override fun onChildClick(groupPosition: Int, childClickedPosition: Int, view: View) {
            }

            override fun onGroupClick(v: View, groupPosition: Int) {
                 // Any other roleTitle, including null, makes the tap do nothing.
                 if (userData.roleTitle == "Teacher" || userData.roleTitle == "Admin") {


                     var intent : Intent =  Intent(requireContext(),CoursePlaningActivity::class.java );
                     // The tapped group is sent as a JSON string under the key EXTRA_FOLDER_DATA.
                     intent.putExtra("EXTRA_FOLDER_DATA",Gson().toJson(expAdapter.getGroup(groupPosition)));
                     startActivity(intent);
                }
            }

        }

        binding.rvCourse.apply {
            layoutManager = LinearLayoutManager(requireContext())
            isNestedScrollingEnabled = false
            adapter = expAdapter
        }

    }

    private fun getFolderList_2() {

        // Both ids stay 0 when no class or subject is stored, and 0 is sent to the service
        // unchanged.
        var classId = 0
        var subjectId = 0
        if (null != userPref.classData) {
            classId = userPref.classData.Id
        }
        if (null != userPref.subjectData) {
            subjectId = userPref.subjectData.id
        }
        // Passing false makes the dialog non-cancelable while the request runs.
        showCustomProgressDialog(false);
        iService.getAssignedFolders(
            userData.schoolId,
            userData.academicyearId,
            userData.userId,
            classId,
            subjectId,
            userData.studentId
        ).enqueue(object : Callback<CourseBean> {
            override fun onResponse(call: Call<CourseBean>, response: Response<CourseBean>) {
                var courseBean = response.body();
                hideCustomProgressDialog();
                // Only rcode 100 refreshes the list. Any other code, or a null body, only shows
                // the empty panel and leaves folderList, the count text and the adapter as they
                // were.
                if (null != courseBean && courseBean.rcode == 100) {
                    setEmptyMessage(false);
                    folderList.clear();
                    // A null data list leaves it empty. The list is cleared and refilled in
                    // place because the adapter holds this same instance.
                    courseBean.data?.let { folderList.addAll(it) };
                    if (folderList.isEmpty()) {
                        setEmptyMessage(true)
                    }
                    // For example, three returned folders set the text to "3 Folders".
                    binding.txtCount.text = folderList.size.toString() + " Folders"
                    expAdapter.notifyDataSetChanged();
                } else if (null != courseBean && courseBean.rcode == 502) {
                    setEmptyMessage(true)
                } else {
                    setEmptyMessage(true)
                }
            }

            // A network failure only removes the dialog, leaving the list and the empty panel
            // unchanged.
            override fun onFailure(call: Call<CourseBean>, t: Throwable) {
                hideCustomProgressDialog();
            }

        });
    }

    /**
     * It is lateinit, so the show and hide helpers check isInitialized before touching it.
     */
    private lateinit var customProgressDialog: CustomProgressDialog

    private fun showCustomProgressDialog(canCancel: Boolean) {
        // A dialog still showing from an earlier request is reused rather than replaced, so
        // hideCustomProgressDialog can always dismiss it.
        if (!this::customProgressDialog.isInitialized || !customProgressDialog.isShowing) {
            customProgressDialog = CustomProgressDialog(requireContext())
            customProgressDialog!!.show()
        }
        // Cancelability is applied even to a reused dialog, so the latest caller's setting wins.
        customProgressDialog!!.setCancelable(canCancel)
    }

    /**
     * Does nothing if no dialog was ever created or it has already been dismissed.
     */
    fun hideCustomProgressDialog() {
        if (this::customProgressDialog.isInitialized) {
            if (customProgressDialog!!.isShowing) {
                customProgressDialog!!.dismiss()
            }
        }
    }

    /**
     * The OK button only cancels the dialog, with no further action.
     */
    fun showMessage(title: String, message: String) {
        val builder = AlertDialog.Builder(requireContext());
        builder.setTitle(title)
        builder.setMessage(message)
        builder.setPositiveButton("OK"
        ) { dialog, id -> dialog.cancel() }
        builder.create().show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFolderGroupUpdate(info: FolderModel?) {
    }

    /**
     * Runs on the main thread, so the reload and its UI updates start there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMasterGradeEvent(messageEvent: MasterGradeEvent?) {
        Log.e(PlanFragment::class.java.simpleName, "MasterGradeEvent")
        getFolderList_2();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMasterSubjectEvent(messageEvent: MasterSubjectEvent?) {
        getFolderList_2()
    }

    public override fun onStart() {
        super.onStart()
        // The fragment receives bus events only from onStart to onStop. Events posted while it is
        // stopped are missed, but the reload in onResume fetches the list again when it returns.
        EventBus.getDefault().register(this)
    }

    public override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * includeBinding is force-unwrapped, so a layout without the included view throws here.
     */
    private fun setEmptyMessage(show: Boolean) {
        if (show) {
            binding.includeBinding!!.noRecord.visibility = View.VISIBLE
            binding.includeBinding!!.noRecordMsg.text = "There are no assigned course plan"
        } else {
            binding.includeBinding!!.noRecord.visibility = View.GONE
            binding.includeBinding!!.noRecordMsg.text = ""
        }
    }

    override fun onResume() {
        super.onResume()

        // The flag is reset before the reload, so every resume starts with isEditSelect false.
        if (isEditSelect) {
            isEditSelect = false
        }

        // Reloads on every resume, including the first one after creation, so returning from the
        // planning screen shows fresh data.
        getFolderList_2()
    }
}
