/*
 * Lists the course folders assigned to the current user, for the class and subject stored in
 * preferences, in an expandable list. onActivityCreated loads the user, the service and an
 * analytics event, then attaches the adapter, which shares folderList by reference. onResume and
 * the grade and subject events each reload the list from the server, and EventBus delivers those
 * events only between onStart and onStop. Tapping a child opens the material detail screen with
 * that group's whole child list as JSON plus the tapped position. A non-cancelable progress dialog
 * shows while the request runs.
 */
package com.solvirix.scientificstudy.course.fragment

import android.annotation.SuppressLint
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
import com.solvirix.scientificstudy.course.activity.CourseMaterialDetailActivity
import com.solvirix.scientificstudy.course.adapter.CourseAdapter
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

private const val IS_EDIT = "IS_EDIT"
private const val ARG_FOLDER_ID = "ARG_FOLDER_ID"
/**
 * Intent extra keys read by the detail screen: the serialized child list and the tapped index in
 * it.
 */
private const val EXT_MATERIAL_ITEM_CHILD_POS =
    "EXT_MATERIAL_ITEM_CHILD_POS"
private const val EXT_MATERIAL_ITEM_DATA = "EXT_MATERIAL_ITEM_DATA"
private const val EXT_MATERIAL_TYPE = "EXT_MATERIAL_TYPE"

class CourseFragment : Fragment() {
    lateinit var binding: FragmentCourseBinding
    private lateinit var expAdapter: CourseAdapter
    lateinit var  userPref: UserPreference
   lateinit var userData: UserModel
    /**
     * Backing list handed to CourseAdapter. It is cleared and refilled in place, so the adapter
     * sees new data after notifyDataSetChanged.
     */
    val folderList: ArrayList<CourseData> = ArrayList()
    /**
     * Set only when the host context implements DashboardTeachTabNavigator; otherwise it stays
     * null.
     */
    private var mNavigator: DashboardTeachTabNavigator? = null
    val myLibraryList:ArrayList<MyLibCommonModel> =ArrayList()
    private lateinit var iService: IService
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_course, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        userPref = UserPreference.getInstance(activity)
        userData = userPref.userData
        iService = DataRepo(IService::class.java, context).service as IService
        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
        val bundle = Bundle()
        bundle.putString(
            getString(R.string.str_menu_name),
            CourseFragment::class.java.simpleName
        )
        bundle.putString(
            getString(R.string.str_sub_menu),
            MainActivity::class.java.simpleName
        )
        bundle.putString(
            getString(R.string.str_page_name),
            MainActivity::class.java.simpleName
        )
        // Logs one analytics event per creation, with this fragment's class name as the menu name
        // and MainActivity's name as sub menu and page.
        mFirebaseAnalytics.logEvent(
            "ScientificstudyApp",
            bundle
        )
        attachAdapter()

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is DashboardTeachTabNavigator) {
            mNavigator = context
        }
    }

    private fun attachAdapter() {
        expAdapter = CourseAdapter(requireContext(), folderList)
        expAdapter.adapterListener = object : CourseAdapter.AdapterListener {
            // Passes the group's whole child list, not just the tapped item, together with
            // childPos. For example, tapping the third material of a group sends that group's list
            // and index 2.
            override fun onChildClick(groupPos: Int, childPos: Int, v: View) {
                expAdapter.getChild(groupPos, childPos)

                    val myintent = Intent(
                        requireContext(),
                        CourseMaterialDetailActivity::class.java
                    )
                    myintent.putExtra(
                        EXT_MATERIAL_ITEM_DATA,
                        Gson().toJson(expAdapter.getChildList(groupPos))
                    )
                    myintent.putExtra(
                        EXT_MATERIAL_ITEM_CHILD_POS,
                        childPos
                    )
                    startActivity(myintent)



            }

            override fun onGroupClick(v: View, groupPos: Int) {

            }
        }
        binding.rvCourse.apply {
            layoutManager = LinearLayoutManager(requireContext())
            isNestedScrollingEnabled = false
        }
        binding.rvCourse.adapter = expAdapter

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFolderGroupUpdate(data: FolderModel?) {


    }

    /**
     * Class and subject ids default to 0 when the preference holds no class or subject. The dialog
     * is shown non-cancelable, so the user waits for a reply or a failure.
     */
    private fun getFolderList_2() {
        var ClassId = 0
        var subjectId = 0
        if (userPref.classData != null) {
            ClassId = userPref.classData.Id
        }
        if (userPref.subjectData != null)
            subjectId = userPref.subjectData.id
        showCustomProgressDialog(false)
        val call: Call<CourseBean> = iService.getAssignedFolders(
            userData!!.schoolId,
           userData!!.academicyearId,
            userData!!.userId!!,
            ClassId, subjectId,
         userData!!.studentId
        )
        call.enqueue(object : Callback<CourseBean> {

            override fun onResponse(call: Call<CourseBean>, response: Response<CourseBean>) {
                val info = response.body()
                hideCustomProgressDialog()
                if (info != null) {
                    // Only code 100 replaces the list. A 502, any other code or a null body shows
                    // the empty message but leaves folderList and the count text as they were.
                    if (info.rcode == 100) {

                        setEmptyMessage(false)
                        folderList.clear()

                        // A success response with null data is treated as an empty list.
                        folderList.addAll(info.data?.toMutableList() ?: mutableListOf())
                        if (folderList.isEmpty()) {
                            setEmptyMessage(true)
                        }
                        // The count text follows the new list size: 3 items give "3 Folders", and
                        // an empty result gives "0 Folders" alongside the empty message.
                        binding.txtCount.setText("${folderList.size} Folders")
                        expAdapter.notifyDataSetChanged()
                    } else if (info.rcode == 502) {
                        setEmptyMessage(true)
                    } else {
                        setEmptyMessage(true)
                    }
                } else {
                    setEmptyMessage(true)
                }
            }


            // A network failure only hides the dialog; the list and the empty message stay as
            // before.
            override fun onFailure(call: Call<CourseBean>, t: Throwable) {
                hideCustomProgressDialog()
            }
        })
    }


    /**
     * Each show dismisses any dialog still showing before creating a new one and storing it in
     * this reference.
     */
    @SuppressLint("StaticFieldLeak")
    internal var customProgressDialog: CustomProgressDialog? = null

    private fun showCustomProgressDialog(cancelable: Boolean) {
        hideCustomProgressDialog()
        customProgressDialog = CustomProgressDialog(requireContext())
        customProgressDialog!!.show()
        customProgressDialog!!.setCancelable(cancelable)
    }

    /**
     * Dismisses without clearing the reference, so a later show still finds the dialog and
     * replaces it.
     */
    fun hideCustomProgressDialog() {
        if (customProgressDialog != null) {
            if (customProgressDialog!!.isShowing) {
                customProgressDialog!!.dismiss()
            }
        }
    }

    /**
     * Reset on each resume; the list is reloaded whether or not it was set.
     */
    var isEditSelect = false

    fun showMessage(title: String, message: String) {
        // setup the alert builder
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(title)
        builder.setMessage(message)

        // add a button
        builder.setPositiveButton("OK") { dialog, _ -> dialog.cancel() }

        // show the alert
        builder.create().show()


    }

    /**
     * Grade and subject changes both refetch the list, since the class and subject ids are read
     * from preferences on each fetch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMasterGradeEvent(data: MasterGradeEvent?) {
        Log.e(CourseFragment::class.java.simpleName, "MasterGradeEvent")
        getFolderList_2()

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMasterSubjectEvent(data: MasterSubjectEvent?) {
        getFolderList_2()


    }

    /**
     * Registration is tied to onStart and onStop, so events posted while the fragment is stopped
     * are not delivered to it.
     */
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * includeBinding is asserted non-null. Hiding also clears the message text.
     */
    private fun setEmptyMessage(isShow: Boolean) {
        if (isShow) {
            binding.includeBinding!!.noRecord.visibility = View.VISIBLE
            binding.includeBinding!!.noRecordMsg.text = "There are no assigned learning materials for this subject. Please reach your teachers and ask to create learning materials for you."
        } else {
            binding.includeBinding!!.noRecord.visibility = View.GONE
            binding.includeBinding!!.noRecordMsg.text = ""
        }
    }

    /**
     * Reloads on every resume, so returning from the detail screen shows fresh data.
     */
    override fun onResume() {
        super.onResume()
        if (isEditSelect) {
            isEditSelect = false

        }
        getFolderList_2()
    }
}
