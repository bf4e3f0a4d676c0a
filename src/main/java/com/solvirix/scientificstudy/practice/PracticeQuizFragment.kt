/*
 * Shows the quiz collections assigned for the user's selected class and subject, and a stats panel
 * derived from that same list. onCreateView loads the service and user data, builds the views and
 * adapters, logs an analytics event, and fetches collections only when both class and subject are
 * stored in preferences. getAllQuestionCollection submits the server list to collectionAdapter,
 * and on successful loads the commit callback runs bindStatusData, so the stats always read the
 * committed list. Reloads come from swipe refresh, a RESULT_OK from the discussion screen, and the
 * unassign sheet calling onRefreshData. Role title checks for "Parent", "Admin" and "Teacher" pick
 * click targets, texts and which stats are shown.
 */
package com.solvirix.scientificstudy.practice

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.solvirix.scientificstudy.Base.Model.UserModel
import com.solvirix.scientificstudy.Base.Repo.DataRepo
import com.solvirix.scientificstudy.Base.Repo.restService.IService
import com.solvirix.scientificstudy.Dashboard.navigator.DashboardTeachTabNavigator
import com.solvirix.scientificstudy.Preference.UserPreference
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.Utilities.Utility
import com.solvirix.scientificstudy.bottomsheet.BSHelpSupport
import com.solvirix.scientificstudy.bottomsheet.BSReportToAdmin
import com.solvirix.scientificstudy.bottomsheet.BSUnAssignQues
import com.solvirix.scientificstudy.databinding.FragmentPracticeCollectionBinding
import com.solvirix.scientificstudy.library.AssignAdapterListener
import com.solvirix.scientificstudy.library.CollQueDiscussionActivity
import com.solvirix.scientificstudy.library.CreateCollectionActivity
import com.solvirix.scientificstudy.library.adapter.CollectionAdapter
import com.solvirix.scientificstudy.library.model.CollectionListBean
import com.solvirix.scientificstudy.library.model.CollectionListModel
import com.solvirix.scientificstudy.notebook.NotebookActivity
import com.solvirix.scientificstudy.practice.adapter.PracticeStatusAdapter
import com.solvirix.scientificstudy.practice.model.PracticeStatusModel
import com.solvirix.scientificstudy.widget.CustomProgressDialog
import jp.wasabeef.recyclerview.animators.SlideInDownAnimator
import jp.wasabeef.recyclerview.animators.SlideInUpAnimator
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implements the unassign navigator so the bottom sheet opened from a child row can ask this
 * fragment to reload through onRefreshData.
 */
class PracticeQuizFragment : Fragment(), BSUnAssignQues.UnAssignNavigator {
    private var param1: String? = null
    private var param2: String? = null
    private lateinit var iService: IService
    /**
     * Set in onAttach only when the host context implements DashboardTeachTabNavigator; otherwise
     * it stays null.
     */
    private var mNavigator:DashboardTeachTabNavigator ?= null
    /**
     * Assigned in onCreateView before setUpUi runs, and every role check reads it, so no UI method
     * may run before the view is created.
     */
    lateinit var userData: UserModel
    /**
     * A new dialog is created on each fetch and replaces this reference, so
     * hideCustomProgressDialog can only dismiss the most recent one.
     */
    private var customProgressDialog: CustomProgressDialog? = null
    lateinit var userPref: UserPreference

    private lateinit var binding: FragmentPracticeCollectionBinding
    private lateinit var collectionAdapter: CollectionAdapter
    private lateinit var pracStatusAdapter: PracticeStatusAdapter

    /**
     * Registered as a property initializer so it exists before the fragment starts, as the
     * Activity Result API requires; a RESULT_OK from the launched screen triggers a full reload.
     */
    private val someActivityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            getAllQuestionCollection()
        }
    }
    companion object {
        /**
         * Stores the two strings under the "param1" and "param2" keys that onCreate reads back.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            PracticeQuizFragment().apply {
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentPracticeCollectionBinding.inflate(inflater, container, false)
        iService = DataRepo(IService::class.java, context).service
        userPref = UserPreference.getInstance(activity)
        userData = userPref.getUserData()

        // Must follow the userData assignment, because setUpUi reads roleTitle for the help text
        // and the adapters' click handling.
        setUpUi()

        // Logs one event naming the parent menu, this sub-menu and this page, using string
        // resources as the parameter keys.
        val analytics = FirebaseAnalytics.getInstance(requireContext())
        val params = Bundle()
        params.putString(getString(R.string.str_menu_name), PracticeFragment::class.java.simpleName)
        params.putString(getString(R.string.str_sub_menu), PracticeQuizFragment::class.java.simpleName)
        params.putString(getString(R.string.str_page_name), PracticeQuizFragment::class.java.simpleName)
        analytics.logEvent("ScientificstudyApp", params)


        // Without both selections nothing is fetched, so the list stays empty and the stats panel
        // is never bound.
        if (userPref.classData != null && userPref.subjectData != null) {
            getAllQuestionCollection()
        }

        return binding.root
    }


    override fun onResume() {
        super.onResume()

    }
    /**
     * Creates both adapters and wires item clicks, which are routed by the id of the tapped child
     * view.
     */
    private fun attachAdapter() {
        collectionAdapter = CollectionAdapter(1)
        collectionAdapter.setOnItemClickListener(object : CollectionAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, view: View?) {
                val data = collectionAdapter.getItemData(position)
                view?.apply {
                    when (view.id) {
                        R.id.btnAction -> {
                            // Parents open the discussion screen through the result launcher, so
                            // returning with RESULT_OK reloads; other roles open the collection
                            // screen in view mode with startActivity, which never triggers a
                            // reload.
                            if (userData.roleTitle == "Parent") {
                                val intent = Intent(requireContext(),CollQueDiscussionActivity::class.java)
                                intent.putExtra("ARG_MODULE_TYPE", 1)
                                intent.putExtra("ARG_QUES_VIEW_MODE", 4)
                                intent.putExtra("ARG_COLLECTION_DETAIL", Gson().toJson(data))
                                someActivityResultLauncher.launch(intent)
                            } else {
                                val intent = Intent(requireContext(),CreateCollectionActivity::class.java)
                                intent.putExtra("IS_VIEW", true)
                                intent.putExtra("ARG_COLLECTION_DETAIL", Gson().toJson(collectionAdapter.getItemData(position)))
                                startActivity(intent)
                            }
                        }
                        R.id.imgCollPrackReport -> {
                            val intent = Intent(requireContext(),CollectionSummaryActivity::class.java)
                            intent.putExtra("ARG_COLLECTION_DETAIL", Gson().toJson(data))
                            startActivity(intent)
                        }
                        // Opens the same screen as the non-parent action button but without
                        // IS_VIEW, so it is reached in edit form.
                        R.id.imgCollPrackEdit -> {
                            val intent = Intent(requireContext(),CreateCollectionActivity::class.java)
                            intent.putExtra("ARG_COLLECTION_DETAIL", Gson().toJson(data))
                            startActivity(intent)
                        }
                        R.id.imgMore -> showMoreMenu(this,data)
                    }
                }
            }
        })
        collectionAdapter.assignAdapterListener = (object : AssignAdapterListener {
            override fun onGroupClick(v: View, groupPos: Int) {
            }
            // mainGroupPos selects the collection and childPos indexes its assignClassSubject
            // list; the !! throws if that list is null. The selected assignment is passed as JSON
            // with the collection id, and mListener routes the sheet's refresh back here.
            override fun onChildClick(mainGroupPos: Int, mainChildPos: Int, groupPos: Int, childPos: Int, v: View) {
                val collectionListModel = collectionAdapter.getItemData(mainGroupPos)
                val assignClassSubject = collectionListModel.assignClassSubject!!
                val assignClassSubjectData = assignClassSubject[childPos]
                val id = collectionListModel.id
                val json = Gson().toJson(assignClassSubjectData)
                val unAssignQues = BSUnAssignQues.newInstance(id,json,"Quiz")
                unAssignQues.mListener = this@PracticeQuizFragment
                unAssignQues.show(parentFragmentManager,"")

            }
        })

        binding.recyclerview.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerview.adapter = collectionAdapter

        // The status adapter is filled only by bindStatusData.
        pracStatusAdapter = PracticeStatusAdapter(requireContext())
        binding.rvPracticeStatus.apply {
            layoutManager = LinearLayoutManager(this.context)
            adapter = pracStatusAdapter
        }
    }


    private fun setUpUi() {
        binding.swOnOff.isChecked = false
        binding.relButton.visibility = View.GONE
        binding.linShowAnswer.visibility = View.GONE
        // Both include bindings are nullable, so these text writes are skipped silently if an
        // include is absent, while the Glide calls below use !! and would throw.
        binding.includeNoteBook?.txtRevise?.text = "Notebook"
        binding.includeHowToUse?.txtRevise?.text = if (userData.roleTitle == "Parent") getString(R.string.str_how_to_practice_and_learn) else getString(
            R.string.str_how_to_create_and_share)

        // One set of request options is shared by both images: a launcher-background placeholder
        // and corners rounded by 20 pixels.
        val placeHolder = RequestOptions()
            .placeholder(R.drawable.ic_launcher_background)
            .transform(RoundedCorners(20))
        Glide.with(requireContext())
            .load(R.drawable.ic_notebook)
            .apply(placeHolder)
            .into(binding.includeNoteBook!!.imgRevise)

        Glide.with(requireContext())
            .load(R.drawable.ic_prac_edit_and_share)
            .apply(placeHolder)
            .into(binding.includeHowToUse!!.imgRevise)

        attachAdapter()
        attachClickListener()
        binding.recyclerview.itemAnimator = SlideInDownAnimator()
        // The second assignment replaces the first, so SlideInUpAnimator is the animator in
        // effect.
        binding.recyclerview.itemAnimator = SlideInUpAnimator()
    }

    /**
     * Anchors a themed popup to the tapped view, aligned to its end. Only the report item does
     * anything, but the listener returns true for every item, consuming the click.
     */
    private fun showMoreMenu(actionView: View,collectionListModel : CollectionListModel) {
        val contextThemeWrapper: Context = ContextThemeWrapper(requireContext(), R.style.PopupCustomTheme_PopupMenu)
        val popupMenu = PopupMenu(contextThemeWrapper, actionView, Gravity.END)
        popupMenu.menuInflater.inflate(R.menu.coll_more_menu, popupMenu.menu)
        popupMenu.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.menu_report_to_admins -> {
                    BSReportToAdmin.newInstance(collectionListModel.id,5).show(parentFragmentManager,"")
                }
            }
            true
        }
        popupMenu.show()
    }

    /**
     * Reads collectionAdapter.currentList, which only holds the new data once submitList commits,
     * so it is called from the submit callback. Example for Admin or Teacher: 10 collections with
     * 3 created by this user gives 30% contribution and 7 shared by others. For other roles, 4 of
     * 10 with marks gives 40%.
     */
    fun bindStatusData() {
        binding.title.text = if (userData.roleTitle == "Admin" || userData.roleTitle == "Teacher" ) "Quiz Stats" else "My Quiz Stats"
        val collectionList = collectionAdapter.currentList
        // For non-staff roles the count compares against the selected child's StudentId, so a
        // selected child must be stored in preferences.
        val totalCreatedByMe =
            if (userData.roleTitle == "Admin" || userData.roleTitle == "Teacher" ) collectionList.count { it.createdBy == userData.userId }
            else collectionList.count { it.createdByStudentId == userPref.selectedChild.StudentId }

        binding.txtStatusName.text = if (userData.roleTitle == "Admin" || userData.roleTitle == "Teacher") "My Contribution" else   "Success Rate"

        val totalSharedOnInternet  = collectionList.count { it.shareModeId == 2 }
        val totalCollection = collectionAdapter.currentList.size
        val totalSharedByOthers = totalCollection-totalCreatedByMe
        // Participation is decided only by obtainedMarks being null or empty, so participated plus
        // not participated always equals the list size.
        val totalParticipated = collectionList.count { it.obtainedMarks.isNullOrEmpty() == false }
        val totalNotParticipated = collectionList.count { it.obtainedMarks.isNullOrEmpty()}
        // Integer division truncates, so 1 of 3 shows 33; the non-empty and non-zero checks keep
        // an empty list at 0 instead of dividing by zero.
        val contribution =
            if (userData.roleTitle == "Admin" || userData.roleTitle == "Teacher" ) if (collectionAdapter.currentList.isNotEmpty() && totalCreatedByMe != 0) (totalCreatedByMe * 100) / totalCollection else 0
            else if(collectionAdapter.currentList.isNotEmpty() && totalParticipated != 0) (totalParticipated * 100) / totalCollection else 0
        binding.progress.progress = contribution
        binding.progress.animate().alpha(1.0f)
        // Appends a literal percent sign, giving text such as "30%".
        binding.txtPercentage.text = String.format("$contribution%s","%")
        val list = arrayListOf<PracticeStatusModel>()

        // These titles double as the keys of the when below, so a title changed in one place but
        // not the other leaves that row with default count and color.
        val statusTitle = if (userData.roleTitle == "Admin" || userData.roleTitle == "Teacher" ) listOf("Created by me","Shared by others","Shared on internet") else listOf("Created by me","Participated","Not Participated")
        statusTitle.forEach {
               val statusModel = PracticeStatusModel()
               statusModel.statusName = it
               when(it){
                   "Created by me" ->{
                       statusModel.statusCount = totalCreatedByMe
                       statusModel.bgColor = R.color.blue_gradient_light
                   }
                   "Shared by others" ->{
                       statusModel.statusCount = totalSharedByOthers
                       statusModel.bgColor = R.color.red4
                   }
                   "Shared on internet" ->{
                       statusModel.statusCount = totalSharedOnInternet
                       statusModel.bgColor = R.color.orange
                   }
                   "Participated" ->{
                       statusModel.statusCount = totalParticipated
                       statusModel.bgColor = R.color.olive_green
                   }
                   "Not Participated" ->{
                       statusModel.statusCount = totalNotParticipated
                       statusModel.bgColor = R.color.red13
                   }
               }
            list.add(statusModel)
        }
        pracStatusAdapter.submitList(list)

    }

    /**
     * Swipe refresh reruns the fetch; the spinner is turned off in both network callbacks.
     */
    private fun attachClickListener() {
        binding.swipeRefresh.setOnRefreshListener {
             getAllQuestionCollection()
        }

        // Uses context, which is non-null here because clicks only arrive while the view is
        // attached.
        binding.includeNoteBook?.main?.setOnClickListener {
            startActivity(Intent(context,NotebookActivity::class.java))
        }
        binding.includeHowToUse?.main?.setOnClickListener {
            BSHelpSupport.newInstance("PRACTICE_QUIZ").show(parentFragmentManager,"")
        }
    }


    /**
     * Falls back to 0 for a missing class or subject, which can only be sent from swipe refresh or
     * the reload callbacks, since onCreateView does not fetch in that case.
     */
    private fun getAllQuestionCollection() {
        val classId = if(userPref.classData != null) userPref.classData.Id else 0
        val subjectId = if(userPref.subjectData != null) userPref.subjectData.id else 0
        // Shown as non-cancelable, so the user waits until a callback hides it.
        showCustomProgressDialog(false)
        // The call is asynchronous. Its callbacks touch binding and requireContext(), so they
        // return early when the fragment view no longer exists.
        iService.getAssignedQuestionCollection(userData.userId, userData.schoolId, userData.studentId, classId, subjectId).enqueue(object : Callback<CollectionListBean?> {
            override fun onResponse(call: Call<CollectionListBean?>, response: Response<CollectionListBean?>) {
                val body = response.body()
                // Hidden before the attachment check so the dialog closes even when the view is
                // gone.
                hideCustomProgressDialog()
                if (!isAdded || view == null) return
                binding.swipeRefresh.isRefreshing = false
                // A null body, as Retrofit returns for non-2xx responses, only stops the refresh
                // spinner and leaves the current list and stats unchanged.
                if (body != null) {
                    when (body.rcode) {
                        100 -> {
                            if (body.data != null && body.data!!.isNotEmpty()) {
                                setEmptyMessage(false)
                                // The stats are rebuilt in the commit callback, after currentList
                                // holds the new items; an empty result also rebinds, so all counts
                                // drop to zero.
                                collectionAdapter.submitList(body.data) { bindStatusData() }
                            } else {
                                collectionAdapter.submitList(arrayListOf<CollectionListModel>()) { bindStatusData() }
                                setEmptyMessage(true)
                            }
                        }
                        502 -> {
                            // The 502 and fallback branches clear the list without a commit
                            // callback, so the stats panel keeps its previous values.
                            collectionAdapter.submitList(arrayListOf<CollectionListModel>())
                            setEmptyMessage(true)
                            // 502 is the only code whose server message is shown to the user.
                            Utility.showToast(requireContext(), body.msg)
                        }
                        else -> {
                            setEmptyMessage(true)
                            collectionAdapter.submitList(arrayListOf<CollectionListModel>())
                        }
                    }
                }
            }

            // A network failure leaves the list, stats and empty message as they were.
            override fun onFailure(call: Call<CollectionListBean?>, t: Throwable) {
                hideCustomProgressDialog()
                if (!isAdded || view == null) return
                binding.swipeRefresh.isRefreshing = false
            }
        })
    }

    /**
     * Builds a fresh dialog each call, so calling this twice without hiding leaves the first
     * dialog unreachable.
     */
    private fun showCustomProgressDialog(canCancel: Boolean) {
        customProgressDialog = CustomProgressDialog(requireContext())
        customProgressDialog!!.show()
        customProgressDialog!!.setCancelable(canCancel)
    }

    /**
     * Checks for null and isShowing first, so calling it repeatedly or before any fetch does
     * nothing.
     */
    fun hideCustomProgressDialog() {
        if (customProgressDialog != null && customProgressDialog!!.isShowing) {
            customProgressDialog!!.dismiss()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is DashboardTeachTabNavigator) {
            mNavigator = context
        }
    }
    /**
     * Staff see a message built from their own first and last name; other roles see the selected
     * child's trimmed name, and the !! throws if that name is null.
     */
    private fun setEmptyMessage(isVisible: Boolean) {
        if (isVisible) {
            binding.includeBinding!!.noRecord.visibility = View.VISIBLE
            binding.includeBinding!!.noRecordMsg.text = if (userData.roleTitle == "Admin" || userData.roleTitle == "Teacher") "Dear " + userData.firstName + " " + userData.lastName + ", Please create quiz from the Library and assign to students."
            else "Dear " + userPref.selectedChild.Name!!.trim() + ", You can practice assigned quiz by your teacher.You can also ask your parents and friends to create quiz for you in the Library. You can assign shared quiz to yourself."
        } else {
            binding.includeBinding!!.noRecord.visibility = View.GONE
            binding.includeBinding!!.noRecordMsg.text =""
        }
    }

    /**
     * Called by the unassign sheet after it acts, so the list and stats reflect the removed
     * assignment.
     */
    override fun onRefreshData() {
        getAllQuestionCollection()
    }


}
