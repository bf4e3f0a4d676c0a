/*
 * Shows content that users have reported, fetched from getAllReportContent for the user's school
 * and academic year, in an expandable list, and opens a status sheet from a row's more-options
 * icon. The request carries only user, school and academic year ids, but loading is gated on a
 * stored master grade and subject. Without them, the empty view asks the user to pick a class and
 * subject. The list reloads on every onResume, on pull-to-refresh, on grade or subject bus events
 * while started, and when a sheet calls onRefreshData.
 */
package com.solvirix.scientificstudy.library.fragm

import android.app.AlertDialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.firebase.analytics.FirebaseAnalytics
import com.solvirix.scientificstudy.Base.Model.UserModel
import com.solvirix.scientificstudy.Base.Repo.DataRepo
import com.solvirix.scientificstudy.Base.Repo.restService.IService
import com.solvirix.scientificstudy.Preference.UserPreference
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.bottomsheet.BSContentChangeStatu
import com.solvirix.scientificstudy.bottomsheet.BSUnAssignQues
import com.solvirix.scientificstudy.databinding.FragmentLibContentReviewBinding
import com.solvirix.scientificstudy.eventModel.MasterGradeEvent
import com.solvirix.scientificstudy.eventModel.MasterSubjectEvent
import com.solvirix.scientificstudy.library.LibraryFragment
import com.solvirix.scientificstudy.library.adapter.ContentReviewAdapter
import com.solvirix.scientificstudy.library.model.ContentReviewBean
import com.solvirix.scientificstudy.library.model.ContentReviewMainData
import com.solvirix.scientificstudy.widget.CustomProgressDialog

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

private const val EXT_MATERIAL_TYPE = "EXT_MATERIAL_TYPE"
private const val EXT_MATERIAL_ITEM_DATA = "EXT_MATERIAL_ITEM_DATA"
private const val IS_EDIT = "IS_EDIT"
private const val ARG_FOLDER_ID = "ARG_FOLDER_ID"

class LibContentReview : Fragment(), BSMaterialShareWithClass.MaterialShareWithNavigator,
    BSUnAssignQues.UnAssignNavigator {

    lateinit var binding: FragmentLibContentReviewBinding
    private lateinit var expAdapter: ContentReviewAdapter

    /**
     * Filled in place and followed by notifyDataSetChanged on expAdapter, which was built with
     * this list.
     */
    val contentReviewList = ArrayList<ContentReviewMainData>()
    private lateinit var iService: IService
    private lateinit var customProgressDialog: CustomProgressDialog
    var isEditSelect: Boolean = false

    lateinit var userPreference: UserPreference
    lateinit var userData: UserModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_lib_content_review, container, false)
        return binding.root
    }

    /**
     * Loads nothing itself; the first request comes from onResume, which runs after this.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // We need to get information from Preference of user
        userPreference = UserPreference.getInstance(activity)
        userData = userPreference.userData

        // Get Reference of Android Retrofit
        iService = DataRepo(IService::class.java, context).getService()

        //when user come first time on screen.
        attachAdapter()

        // we need to pull to refresh then get list from  webservice
        binding.swipeRefresh.setOnRefreshListener { getContentReviewList_2() }

        // Firebase Analytics start
        val firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
        val bundle = Bundle()
        bundle.putString(
            getString(R.string.str_menu_name), LibraryFragment::
            class.java.simpleName
        )
        bundle.putString(
            getString(R.string.str_sub_menu), LibContentReview::
            class.java.simpleName
        )
        bundle.putString(
            getString(R.string.str_page_name), LibContentReview::
            class.java.simpleName
        )
        firebaseAnalytics.logEvent("ScientificstudyApp", bundle)
        // Firebase Analytics End
    }

    private fun attachAdapter() {
        expAdapter = ContentReviewAdapter(requireContext(), contentReviewList)
        expAdapter.adapterListener = object : ContentReviewAdapter.AdapterListener {
            override fun onGroupClick(v: View, groupPos: Int) {
                // Only the more-options icon acts; the !! throws when the row has no referenceId
                // or referenceActionType, and the status sheet reloads the list through its
                // listener.
                if (v.id == R.id.imgMoreOption) {
                    val mainDatum: ContentReviewMainData = expAdapter.getGroup(groupPos)
                    val reportedContentId: Int = mainDatum.referenceId!!
                    val flagType: Int = mainDatum.referenceActionType!!
                    val bsContentChangeStatu =
                        BSContentChangeStatu.newInstance(reportedContentId, flagType)
                    bsContentChangeStatu.mListener = object :
                        BSContentChangeStatu.QuizShareWithNavigator {
                        override fun onRefreshData() {
                            getContentReviewList_2()
                        }
                    }
                    bsContentChangeStatu.show(parentFragmentManager, "")
                }
            }

            override fun onChildClick(groupPos: Int, childPos: Int, v: View) {

            }
        }

        binding.exFolderOne.apply {
            layoutManager = LinearLayoutManager(requireContext())
            isNestedScrollingEnabled = false
            adapter = expAdapter
        }
    }

    /**
     * Stops before any request when grade or subject is missing, showing the select message
     * instead.
     */
    fun getContentReviewList_2() {
        if (userPreference.masterGradeData == null) {
            setEmptyMessage(true)
            return
        }
        if (userPreference.masterSubjectData == null) {
            setEmptyMessage(true)
            return
        }
        showCustomProgressDialog(false)
        iService.getAllReportContent(
            userData.userId,
            userData.schoolId,
            userData.academicyearId
        ).enqueue(object : Callback<ContentReviewBean> {
            override fun onResponse(
                call: Call<ContentReviewBean>,
                response: Response<ContentReviewBean>
            ) {
                val bean: ContentReviewBean? = response.body()
                hideCustomProgressDialog()
                // On rcode 100 the list is replaced; for example, an empty data array first hides
                // the empty view and then shows "We do not have any Reported flags" again.
                if (bean != null && bean.rcode != null && bean.rcode == 100) {
                    setEmptyMessage(false)
                    contentReviewList.clear()
                    bean.data?.let {
                        contentReviewList.addAll(it)
                    }
                    if (contentReviewList.isEmpty()) {
                        setEmptyMessage(true)
                    }
                    expAdapter.notifyDataSetChanged()
                } else {
                    // A null body, 502 or any other code shows the empty message; with grade and
                    // subject set, setEmptyMessage does not clear the list.
                    if (bean != null && (bean.rcode != null && bean.rcode == 502)) {
                        setEmptyMessage(true)
                    } else {
                        setEmptyMessage(true)
                    }
                }
                // Runs for every reply, so the help line always matches the current list size.
                bindLayoutData()
            }

            override fun onFailure(call: Call<ContentReviewBean>, t: Throwable) {
                // A failed request only hides the progress dialog; the list and the empty view
                // stay as they were.
                hideCustomProgressDialog()
            }
        })
    }

    private fun bindLayoutData() {
        if (contentReviewList.isNotEmpty()) {
            binding.txtLblHelp.visibility = View.VISIBLE
            // For example, three reported items give "We have 3 total reported content."
            val staticHelpMessage =
                "We have ${contentReviewList.size} total reported content. Please review and delete content as per your need."
            binding.txtLblHelp.text = staticHelpMessage
        } else {
            binding.txtLblHelp.visibility = View.GONE
        }
    }

    private fun showCustomProgressDialog(canCancel: Boolean) {
        // Each call creates a new dialog and overwrites the field, so only the latest one can be
        // dismissed.
        customProgressDialog = CustomProgressDialog(requireContext())
        customProgressDialog.show()
        customProgressDialog.setCancelable(canCancel)
    }

    fun hideCustomProgressDialog() {
        // Also stops the pull-to-refresh spinner, which the swipe listener started.
        binding.swipeRefresh.isRefreshing = false
        if (this::customProgressDialog.isInitialized && customProgressDialog.isShowing) {
            customProgressDialog.dismiss()
        }
    }

    fun showMessage(title: String, message: String) {
        val builder1: AlertDialog.Builder = AlertDialog.Builder(requireContext())
        builder1.setTitle(title)
        builder1.setMessage(message)
        builder1.setPositiveButton(
            "OK"
        ) { dialog, id -> dialog.cancel() }
        val alert11: AlertDialog = builder1.create()
        alert11.show()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMasterGradeEvent(event: MasterGradeEvent?) {
        Log.e(LibContentReview::class.java.simpleName, "MasterGradeEvent")
        getContentReviewList_2()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMasterSubjectEvent(event: MasterSubjectEvent?) {
        getContentReviewList_2()
    }

    override fun onStart() {
        super.onStart()
        // Registered only between onStart and onStop, so grade and subject events are missed while
        // the screen is stopped; onResume reloads on return.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    private fun setEmptyMessage(isVisible: Boolean) {
        // A missing grade or subject also clears the list; with both present, only the message is
        // changed.
        if (isVisible) {
            if (userPreference.masterGradeData == null) {
                contentReviewList.clear()
                expAdapter.notifyDataSetChanged()
                binding.includeBinding!!.noRecord.visibility = View.VISIBLE
                binding.includeBinding!!.noRecordMsg.text = "Please select class and subject."
            } else if (userPreference.masterSubjectData == null) {
                contentReviewList.clear()
                expAdapter.notifyDataSetChanged()
                binding.includeBinding!!.noRecord.visibility = View.VISIBLE
                binding.includeBinding!!.noRecordMsg.text = "Please select class and subject."
            } else {
                binding.includeBinding!!.noRecord.visibility = View.VISIBLE
                binding.includeBinding!!.noRecordMsg.text =
                    "We do not have any Reported flags for any content "
            }
        } else {
            binding.includeBinding!!.noRecord.visibility = View.GONE
            binding.includeBinding!!.noRecordMsg.text = ""
        }
    }

    override fun onResume() {
        super.onResume()
        // isEditSelect is only cleared here and does not affect the reload below.
        if (isEditSelect) {
            isEditSelect = false
        }
        // These guards repeat the ones in getContentReviewList_2 and lead to the same message.
        if (userPreference.masterGradeData == null) {
            setEmptyMessage(true)
            return
        }
        if (userPreference.masterSubjectData == null) {
            setEmptyMessage(true)
            return
        }
        getContentReviewList_2()
    }

    override fun onRefreshData() {
        getContentReviewList_2()
    }
}
