/*
 * Loads a school's learning-library overview and displays it: name, description, category,
 * subcategory and a collapsible list of contributing teachers. onActivityCreated wires the views
 * and then calls getLearningLibraryDetails. Its callback refills itemList, the same list the
 * adapter holds, and passes the data to setData, which also builds the LibContentReq used by the
 * edit button. Admins see an edit icon that sends that request as JSON to EditLibContentActivity
 * and sets isEditDetail, so onResume reloads once when the user comes back. Grade and subject
 * events arrive while the fragment is between onStart and onStop, and they also trigger a reload.
 */
package com.solvirix.scientificstudy.library.fragm

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.solvirix.scientificstudy.Base.Model.UserModel
import com.solvirix.scientificstudy.Base.Repo.DataRepo
import com.solvirix.scientificstudy.Base.Repo.restService.IService
import com.solvirix.scientificstudy.Preference.UserPreference
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.Utilities.Helper
import com.solvirix.scientificstudy.databinding.FragmentLibOverviewBinding
import com.solvirix.scientificstudy.eventModel.MasterGradeEvent
import com.solvirix.scientificstudy.eventModel.MasterSubjectEvent
import com.solvirix.scientificstudy.library.EditLibContentActivity
import com.solvirix.scientificstudy.library.LibOverViewAdapter
import com.solvirix.scientificstudy.library.LibraryFragment
import com.solvirix.scientificstudy.library.model.LibContentReq
import com.solvirix.scientificstudy.library.model.OverviewBean
import com.solvirix.scientificstudy.library.model.OverviewDataModel
import com.solvirix.scientificstudy.library.model.OverviewTeacherDetail
import com.solvirix.scientificstudy.widget.CustomProgressDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Key for the JSON-encoded LibContentReq extra sent to the edit screen.
 */
const val ARG_CONTENT_DATA = "ARG_CONTENT_DATA"

class LibOverviewFragment : Fragment() {
    lateinit var binding: FragmentLibOverviewBinding
    lateinit var userPreference: UserPreference
    lateinit var userData: UserModel
    private lateinit var iService: IService
    /**
     * This same instance is handed to LibOverViewAdapter. It is cleared and refilled in place, and
     * the adapter shows the change after notifyDataSetChanged.
     */
    private lateinit var itemList: ArrayList<OverviewTeacherDetail>
    private lateinit var libOverViewAdapter: LibOverViewAdapter
    private lateinit var customProgressDialog: CustomProgressDialog
    private lateinit var libContentReq: LibContentReq
    /**
     * Set when the edit screen is opened. onResume consumes it to trigger one reload.
     */
    var isEditDetail = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_lib_overview, container, false)
        return binding!!.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.relativeLayout.visibility = GONE
        userPreference = UserPreference.getInstance(activity)
        userData = userPreference.userData
        iService = DataRepo(IService::class.java, context).getService() as IService
        itemList = ArrayList()
        libOverViewAdapter = LibOverViewAdapter(requireContext(), itemList)
        binding.rvContributor.run {
            layoutManager = LinearLayoutManager(context)
            adapter = libOverViewAdapter
        }
        // Tapping a heading toggles its section through Helper. It collapses when currently
        // VISIBLE and expands from any other state.
        binding.txtContributors.setOnClickListener {
            if (binding.rvContributor.visibility == VISIBLE) {
                Helper.collapse(binding.rvContributor)
            } else {
                Helper.expand(binding.rvContributor)
            }
        }
        binding.txtSchoolName.setOnClickListener {
            if (binding.linearLayout.visibility == VISIBLE) {
                Helper.collapse(binding.linearLayout)
            } else {
                Helper.expand(binding.linearLayout)
            }
        }
        // Only a role title exactly equal to "Admin" (case-sensitive) shows the edit icon. Every
        // other value hides it.
        binding.imgEdit.visibility = when (userData.roleTitle) {
            "Admin" -> VISIBLE

            else -> GONE
        }
        binding.imgEdit.setOnClickListener {
            // Requires a successful load first: libContentReq is assigned only in setData, so
            // a tap before the details arrive is ignored.
            if (!this::libContentReq.isInitialized) return@setOnClickListener
            isEditDetail = true
            val intent = Intent(requireContext(), EditLibContentActivity::class.java)
            intent.putExtra("ARG_CONTENT_DATA", Gson().toJson(libContentReq))
            startActivity(intent)
        }
        getLearningLibraryDetails()
        // Logs one analytics event per view creation. Menu, submenu and page names are taken from
        // the class simple names under keys read from string resources.
        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
        val params = Bundle()
        params.putString(getString(R.string.str_menu_name), LibraryFragment::class.java.simpleName)
        params.putString(getString(R.string.str_sub_menu), LibOverviewFragment::class.java.simpleName)
        params.putString(getString(R.string.str_page_name), LibOverviewFragment::class.java.simpleName)
        mFirebaseAnalytics.logEvent("ScientificstudyApp", params)
    }

    private fun getLearningLibraryDetails() {
        binding.progressBar.visibility = VISIBLE
        // The request depends only on the user's school id.
        iService.getLearningLibraryDetails(userData.schoolId).enqueue(object : Callback<OverviewBean> {
            override fun onResponse(call: Call<OverviewBean>, response: Response<OverviewBean>) {
                // The fragment may already be detached when the response arrives. Touching binding
                // or resources then would fail, so the callback stops here.
                if (!isAdded) return
                binding.progressBar.visibility = GONE
                // A null body, which Retrofit returns for non-2xx responses, goes to the elvis
                // branch below and shows the empty message.
                response.body()?.run {
                    // rcode 100 is the only success code. A success with null data just hides the
                    // progress bar and leaves the earlier contents showing.
                    if (rcode == 100) {
                        if (data != null) {
                            setEmptyMessage(false)
                            itemList.clear()
                            // Teachers are copied only when the list is non-null and non-empty.
                            // setData still shows the school details, and the empty message then
                            // appears because itemList stays empty.
                            if (data!!.teacherDetails != null && !data!!.teacherDetails!!.isEmpty())
                                itemList.addAll(data!!.teacherDetails!!)
                            libOverViewAdapter.notifyDataSetChanged()
                            setData(data!!)
                            if (itemList.isEmpty())
                                setEmptyMessage(true)
                        }
                    } else {
                        itemList.clear()
                        setEmptyMessage(true)
                    }
                } ?: run {
                    itemList.clear()
                    setEmptyMessage(true)
                }
            }

            // A network failure only hides the progress bar. Earlier contents and the
            // empty-message state are kept.
            override fun onFailure(call: Call<OverviewBean>, t: Throwable) {
                binding.progressBar.visibility = GONE
            }
        })
    }

    /**
     * Rebuilds the edit request on every successful load, so the edit screen always gets the
     * latest values. Any.toString() turns a null field into the text "null", and the string
     * templates below do the same.
     */
    private fun setData(data: OverviewDataModel) {
        libContentReq = LibContentReq()
        libContentReq.libraryName = data.schoolName.toString()
        libContentReq.libraryDescription = data.libraryDescription.toString()
        libContentReq.categoryName = data.categoryName.toString()
        libContentReq.subCategoryName = data.subCategoryName.toString()
        binding.txtSchoolName.text = data.schoolName
        binding.txtSchoolDis.text = data.libraryDescription
        binding.txtCategoryName.text = "Category: ${data.categoryName}"
        binding.txtSubCategoryName.text = "Sub Category: ${data.subCategoryName}"
    }

    /**
     * Returns a new map with 11 keys, "0" through "10", each holding 11 copies of "sample".
     */
    private fun getList(): HashMap<String, List<String>> {
        val expandableListDetail = HashMap<String, List<String>>()

        // Below are the items for the list
        for (i in 0..10) {
            val temp: MutableList<String> = ArrayList()
            for (j in 0..10)
                temp.add("sample")
            expandableListDetail["" + i] = temp
        }
        return expandableListDetail
    }

    /**
     * Each call replaces the stored dialog, so only the latest one can be dismissed through
     * hideCustomProgressDialog.
     */
    private fun showCustomProgressDialog(canCancel: Boolean) {
        customProgressDialog = CustomProgressDialog(requireContext())
        customProgressDialog.show()
        customProgressDialog.isCancelable = canCancel
    }

    fun hideCustomProgressDialog() {
        if (this::customProgressDialog.isInitialized) {
            if (customProgressDialog.isShowing)
                customProgressDialog.dismiss()
        }
    }

    fun showMessage(title: String, message: String) {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(title)
            .setMessage(message)
            .setPositiveButton("OK") { dialog, _ -> dialog.dismiss() }

        val dialog = builder.create()
        dialog.show()
    }

    /**
     * A grade change reloads the details, even though the request itself uses only the school id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMasterGradeEvent(event: MasterGradeEvent?) {
        Log.e(LibOverviewFragment::class.java.simpleName, "MasterGradeEvent")
        getLearningLibraryDetails()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMasterSubjectEvent(event: MasterSubjectEvent?) {
        getLearningLibraryDetails()
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Reloads only on the first resume after the edit screen was opened. The flag is cleared
     * before the call, so later resumes do not reload.
     */
    override fun onResume() {
        super.onResume()
        if (isEditDetail) {
            isEditDetail = false
            getLearningLibraryDetails()
        }
    }

    /**
     * true shows the no-record panel, with the message chosen by whether preferences hold class
     * data. false hides it and clears its text. includeBinding must be present in the layout.
     */
    private fun setEmptyMessage(isVisible: Boolean) {
        if (isVisible) {
            if (userPreference.classData == null) {
                binding.includeBinding!!.noRecord.visibility = VISIBLE
                binding.includeBinding!!.noRecordMsg.text = getString(R.string.msg_select_class)
            } else {
                binding.includeBinding!!.noRecord.visibility = VISIBLE
                binding.includeBinding!!.noRecordMsg.text = getString(R.string.msg_no_record_found)
            }
        } else {
            binding.includeBinding!!.noRecord.visibility = GONE
            binding.includeBinding!!.noRecordMsg.text = ""
        }
    }
}
