/*
 * Lists the topics for the grade and subject saved in user preferences, loaded from a Retrofit
 * service, with search filtering, swipe-to-refresh and actions on each row. The shared
 * topicItemList is handed to LibTopicAdapter once, and getTopicList clears and refills it whenever
 * the fragment resumes, the user refreshes, or an EventBus grade, subject or message event
 * arrives. Row clicks open a view or edit dialog, a delete confirmation, a favorite toggle or a
 * report menu. The edit dialog fills a share-mode dropdown from the cached preference or the
 * network, then addEditTopic posts a multipart request and reloads the list when it succeeds.
 */
package com.solvirix.scientificstudy.library.fragm

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView

import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.PopupMenu
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.solvirix.scientificstudy.Base.Model.Bean
import com.solvirix.scientificstudy.Base.Model.DropDownModel
import com.solvirix.scientificstudy.Base.Model.UserModel
import com.solvirix.scientificstudy.Base.Repo.DataRepo
import com.solvirix.scientificstudy.Base.Repo.restService.IService
import com.solvirix.scientificstudy.Base.adapter.DropDownAdapter
import com.solvirix.scientificstudy.Preference.UserPreference
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.Utilities.Helper
import com.solvirix.scientificstudy.Utilities.MultipartUtil
import com.solvirix.scientificstudy.Utilities.RealPathUtil
import com.solvirix.scientificstudy.Utilities.Utility
import com.solvirix.scientificstudy.bottomsheet.BSReportToAdmin
import com.solvirix.scientificstudy.databinding.CustomEditTopicBinding
import com.solvirix.scientificstudy.databinding.FragmentLibQuestionBinding
import com.solvirix.scientificstudy.eventModel.MasterGradeEvent
import com.solvirix.scientificstudy.eventModel.MasterSubjectEvent
import com.solvirix.scientificstudy.eventModel.MessageEvent
import com.solvirix.scientificstudy.library.LibTopicAdapter
import com.solvirix.scientificstudy.library.LibraryFragment
import com.solvirix.scientificstudy.library.model.ShareModeBean
import com.solvirix.scientificstudy.library.model.req.LearningStatusReq
import com.solvirix.scientificstudy.question.model.TopicBean
import com.solvirix.scientificstudy.question.model.TopicDataModel
import com.solvirix.scientificstudy.question.model.TopicReq
import com.solvirix.scientificstudy.widget.CustomProgressDialog

import java.util.ArrayList

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LibTopicFragment : Fragment() {

    /**
     * Created in onActivityCreated; every network method uses it, so none of them may run before
     * that point.
     */
    private lateinit var iService: IService
    lateinit var binding: FragmentLibQuestionBinding
    lateinit var userPref: UserPreference
    lateinit var userData: UserModel
    private var customProgressDialog: CustomProgressDialog? = null
    private var imagePart: MultipartBody.Part? = null
    private var imageUri: Uri? = null
    private lateinit var libTopicAdapter: LibTopicAdapter
    /**
     * Both are replaced each time showEditTopicDialog runs, and the getShareMode callback and
     * setShareModeData write into whichever pair is current.
     */
    var shareModeAdapter: DropDownAdapter? = null
    var shareModeList: ArrayList<DropDownModel>? = null

    /**
     * The same instance is passed to LibTopicAdapter, so clearing or filling it here changes what
     * the adapter shows once notifyDataSetChanged is called.
     */
    val topicItemList = ArrayList<TopicDataModel>()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_lib_question, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The layout is shared with other library lists, so the header and menu views are hidden
        // and the search hint is set for topics.
        binding.relativeLayout.visibility = View.GONE
        binding.rvMenu.visibility = View.GONE
        binding.edtSearch.hint = "Search a Topic"

        // userData is read once here and reused by every request, so later changes to the stored
        // user are not picked up until this runs again.
        userPref = UserPreference.getInstance(activity)
        userData = userPref.userData
        iService = DataRepo(IService::class.java, context).service
        libTopicAdapter = LibTopicAdapter(requireContext(), topicItemList)
        libTopicAdapter.setOnItemClickListener(object: LibTopicAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, view: View?) {

                view?.let {
                    val itemData = libTopicAdapter.getItemData(position)

                    // The click is dispatched on the id of the child view that was tapped; any
                    // other id does nothing.
                    when (it.id) {

                        R.id.txtEdit -> {
                            showEditTopicDialog(itemData, true)
                        }
                        R.id.txtView -> {
                            // Uses the same dialog as editing; passing false makes it read-only.
                            showEditTopicDialog(itemData, false)
                        }
                        R.id.txtDelete -> {
                            showDeleteDialog(position)
                        }
                        R.id.relLike -> {
                            callMarkStatus(position, view)
                        }
                        R.id.imgMore -> {
                            showMoreMenu(it, itemData)
                        }
                    }

                }
            }
        })

        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = libTopicAdapter

        // Shows a placeholder before the first load; setEmptyMessage picks its text from whether a
        // grade and a subject are set.
        setEmptyMessage(true)

        binding.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Each text change hands the whole current text to the adapter's Filter, which
                // does the matching.
                libTopicAdapter.filter.filter(s)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        // A pull reloads from the server; hideCustomProgressDialog stops the refresh spinner when
        // the reply arrives.
        binding.swipeRefresh.setOnRefreshListener {
            getTopicList()
        }

        // Logs one analytics event naming the library menu and this page each time the view is set
        // up.
        val firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())

        val bundle = Bundle()
        bundle.putString(
            getString(R.string.str_menu_name),
            LibraryFragment::class.java.simpleName
        )
        bundle.putString(getString(R.string.str_sub_menu), LibTopicFragment::class.java.simpleName)
        bundle.putString(getString(R.string.str_page_name), LibTopicFragment::class.java.simpleName)

        firebaseAnalytics.logEvent("ScientificstudyApp", bundle)
    }

    private fun showMoreMenu(view: View, itemData: TopicDataModel) {
        // The wrapper applies the popup theme, because PopupMenu takes its style from the context
        // it is given.
        val wrapper: Context = ContextThemeWrapper(requireContext(), R.style.PopupCustomTheme_PopupMenu)
        val more_menu = PopupMenu(wrapper, view, Gravity.END)
        more_menu.menuInflater.inflate(R.menu.topic_more_menu, more_menu.menu)

        more_menu.setOnMenuItemClickListener(object : PopupMenu.OnMenuItemClickListener {
            override fun onMenuItemClick(item: MenuItem?): Boolean {
                // Only the report item acts. Returning true marks every click as handled.
                // itemData.id!! throws if the topic has no id.
                if (item!!.itemId == R.id.menu_report_to_admins) {
                    BSReportToAdmin.newInstance(itemData.id!!, 3).show(
                        parentFragmentManager, ""
                    )
                }
                return true
            }
        })
        more_menu.show()
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so changes made on other screens show up when the user returns.
        getTopicList()
    }

    /**
     * Any MessageEvent triggers a reload on the main thread, but only while the fragment is
     * registered between onStart and onStop.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent?) {
        getTopicList()
    }

    /**
     * Shows only the inline progress bar; the flag is not used.
     */
    private fun showCustomProgressDialog(isCancelable: Boolean) {
        binding.progressBar.visibility = View.VISIBLE
    }

    /**
     * Also stops the swipe-refresh spinner, so a pull-to-refresh ends whenever a load reply is
     * handled.
     */
    fun hideCustomProgressDialog() {
        binding.swipeRefresh.isRefreshing = false
        binding.progressBar.visibility = View.GONE
    }

    /**
     * Edits the given row object in place: choosing a share mode writes straight into
     * itemData.shareModeId before anything is saved, and the title and description are read only
     * when the positive button is pressed.
     */
    private fun showEditTopicDialog(itemData: TopicDataModel, isEdit: Boolean) {

        val builder = AlertDialog.Builder(requireContext(), R.style.AlertDialogTheme)
        builder.setCancelable(true)
        builder.setOnCancelListener { }
        builder.setOnDismissListener { }

        val view: View = LayoutInflater.from(requireContext())
            .inflate(R.layout.custom_edit_topic, null, false)

        val dialogBinding = CustomEditTopicBinding.bind(view)

        // Each dialog gets a fresh, empty list and adapter, so entries never carry over from an
        // earlier dialog.
        shareModeList = ArrayList()
        shareModeAdapter = DropDownAdapter(
            context,
            R.layout.row_spinner,
            shareModeList as ArrayList<DropDownModel>
        )

        dialogBinding.spShareMode.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                val obj = shareModeAdapter!!.getItem(position)
                // Ids -1 and 0 both store 0. The placeholder added by setShareModeData has id 0,
                // so choosing it stores 0; choosing an entry with id 2 stores 2.
                if (obj!!.id != -1 && obj.id != 0) {
                    itemData.shareModeId = obj.id
                } else {
                    itemData.shareModeId = 0
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        dialogBinding.spShareMode.adapter = shareModeAdapter
        dialogBinding.inputEdt.setText(itemData.title)
        dialogBinding.edtDescription.setText(itemData.description)

        builder.setView(view)
        // A cached share-mode response skips the network call; otherwise getShareMode fetches one
        // and caches it. The data!! throws if the cached response has no data list.
        if (userPref.shareMode != null) {
            shareModeList!!.addAll(userPref.shareMode!!.data!!.map {
                DropDownModel(
                    it.id,
                    it.title
                )
            }.toMutableList())

            // Called after the real entries are added, because it inserts the placeholder at index
            // 0 and then looks up the selection index.
            setShareModeData(itemData, dialogBinding)
        } else {
            getShareMode(itemData, dialogBinding)
        }


        val alertDialog = builder.create()
        dialogBinding.positiveBtn.setOnClickListener {

            addEditTopic(
                itemData,
                dialogBinding.inputEdt.text.toString(),
                dialogBinding.edtDescription.text.toString()
            )
            // The dialog closes right away without waiting for the save reply; the list refreshes
            // later when the save succeeds.
            alertDialog.dismiss()
        }

        dialogBinding.negativeBtn.setOnClickListener {
            alertDialog.dismiss()
        }

        // In view mode the fields are disabled, the title reads "Topic", and the save button is
        // hidden, so addEditTopic cannot be reached.
        if (!isEdit) {
            dialogBinding.title.text = "Topic"
            Helper.enableDisableEditText(false, dialogBinding.inputEdt)
            Helper.enableDisableEditText(false, dialogBinding.edtDescription)
            Helper.enableDisableEditText(false, dialogBinding.spShareMode)
            dialogBinding.positiveBtn.visibility = View.GONE
        }

        alertDialog.show()

    }

    /**
     * Example: entries [A(id 1), B(id 2)] become [Visible To(0), A, B]; with shareModeId 2 the
     * lookup finds index 2 and the spinner selects B. If no entry matches, no selection is set
     * here.
     */
    private fun setShareModeData(itemData: TopicDataModel, binding: CustomEditTopicBinding) {
        shareModeList!!.add(0, DropDownModel(0, "Visible To"))
        shareModeAdapter!!.notifyDataSetChanged()
        val i = shareModeList!!.indexOfFirst { it.id == itemData.shareModeId }
        if (i != -1) {
            binding.spShareMode.setSelection(i)
        }
    }

    private fun getShareMode(itemData: TopicDataModel, binding: CustomEditTopicBinding) {
        iService.getItemShareMode().enqueue(object : Callback<ShareModeBean> {
            override fun onResponse(call: Call<ShareModeBean>, response: Response<ShareModeBean>) {
                // A null body is ignored entirely, so the dropdown stays empty with no
                // placeholder.
                val model = response.body()
                hideCustomProgressDialog()
                if (model != null) {
                    if (model.rcode == 100) {
                        // The response is cached so later dialogs use the branch that reads it
                        // from preferences.
                        userPref.shareMode = model
                        if (model.data != null && !model.data!!.isEmpty()) {
                            shareModeList!!.addAll(model.data!!.map {
                                DropDownModel(
                                    it.id,
                                    it.title
                                )
                            }.toMutableList())

                        }
                    }
                    // Runs for any non-null body, so an rcode other than 100 still adds the
                    // placeholder, leaving a dropdown with only "Visible To".
                    setShareModeData(itemData, binding)
                }
            }

            override fun onFailure(call: Call<ShareModeBean>, t: Throwable) {

            }
        })
    }

    private fun addEditTopic(item: TopicDataModel, title: String, description: String) {

        binding.progressBar.visibility = View.VISIBLE
        val req = TopicReq()

        // req.id is left unset when the topic has no id.
        item.id?.let {
            if (it.toString().isNotEmpty() && it.toString().length > 0) {
                req.id = item.id.toString()
            }
        }

        req.schoolId = userData.schoolId.toString()
        req.userId = userData.userId.toString()
        req.studentId = userData.studentId.toString()
        req.description = description
        req.title = title
        // Reads the saved grade and subject without a null check, so both must be set;
        // getTopicList checks the same two values before a list is ever shown.
        req.eLearningClassId = userPref.masterGradeData.id.toString()
        req.eLearningSubjectId = userPref.masterSubjectData.id.toString()
        req.shareModeId =
            item.shareModeId?.let { item.shareModeId.toString() } ?: "3"
        // An image part is built only when imageUri has a non-empty path; otherwise the request
        // carries no image.
        imagePart = if (imageUri != null && imageUri!!.path != null && imageUri!!.path!!.length > 0) {
            MultipartUtil.prepareFilePart(requireContext(), "image", RealPathUtil.getRealPath(context, imageUri))
        } else {
            null
        }
        // A constant text/plain part is sent with every request, whether or not there is an image.
        val filename =
            "filename".toRequestBody("text/plain".toMediaTypeOrNull())
        showCustomProgressDialog(false)


        // The whole request object is serialized with Gson and sent as a single JSON string next
        // to the multipart parts.
        val service = iService.addTopic(Gson().toJson(req), imagePart, filename)
        service.enqueue(object : Callback<Bean> {
            override fun onResponse(call: Call<Bean>, response: Response<Bean>) {
                val body = response.body()
                // Only the progress bar is hidden here; an rcode of 100 reloads the list, and any
                // other code or a null body shows nothing.
                binding.progressBar.visibility = View.GONE
                if (body != null) {
                    if (body.rcode != null && body.rcode == 100) {
                        getTopicList()
                    }
                }
            }

            override fun onFailure(call: Call<Bean>, t: Throwable) {
                // Returns early when detached, because getString and the toast need an attached
                // fragment.
                if (!isAdded) return
                Log.d("classList", getString(R.string.msg_server_call_error))
                hideCustomProgressDialog()
                Utility.showToast(context, getString(R.string.msg_class_list_not_be_loaded))
            }
        })
    }

    private fun showDeleteDialog(position: Int) {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle("")
        builder.setMessage("Are you sure to delete this Topic?")

        // The position is captured when the dialog opens and is deleted as-is once the user
        // confirms.
        builder.setPositiveButton("Delete") { di: DialogInterface, id: Int ->
            deleteTopic(position)
            di.dismiss()
        }
        builder.setNegativeButton("Cancel") { dialog, _ -> dialog.dismiss() }
        val dialog = builder.create()
        dialog.show()
    }

    private fun deleteTopic(position: Int) {
        showCustomProgressDialog(false)

        val userId = userData.userId
        // The id is read before the request, so a topic without an id throws here and no call is
        // made.
        val id = (libTopicAdapter.getItemData(position)).id!!

        iService.deleteTopic(userId, id).enqueue(object : Callback<Bean> {
            override fun onResponse(call: Call<Bean>, response: Response<Bean>) {
                hideCustomProgressDialog()
                val body = response.body()
                if (body != null) {
                    when (body.rcode) {
                        100 -> {
                            // On success the row is removed locally at the same position instead
                            // of reloading; any other code shows the server's message.
                            libTopicAdapter.deleteItemData(position)
                        }
                        502 -> {
                            Utility.showToast(context, body.msg)
                        }
                        else -> Utility.showToast(context, body.msg)
                    }
                }
            }

            override fun onFailure(call: Call<Bean>, t: Throwable) {
                hideCustomProgressDialog()
            }
        })
    }

    /**
     * Sends the opposite of the current favorite flag and flips the local flag only after an rcode
     * of 100. Example: isFavorite false sends true, and on success the row becomes true and is
     * redrawn; a failed call leaves the row unchanged.
     */
    private fun callMarkStatus(pos: Int, v: View) {

        val req = LearningStatusReq()
        val child: TopicDataModel = libTopicAdapter.getItemData(pos)
        req.IsFavorite = !child.isFavorite
        req.ReferenceActionType = child.actionType.toString()
        req.StudentId = userData.studentId.toString()
        req.ReferenceId = child.id.toString()

        showCustomProgressDialog(false)

        val service = iService.markUserLearningStatus(userData.userId, userData.schoolId, req)
        service.enqueue(object : Callback<Bean> {
            override fun onResponse(call: Call<Bean>, response: Response<Bean>) {
                hideCustomProgressDialog()
                val body = response.body()
                if (body != null) {
                    if (body.rcode != null && body.rcode == 100) {
                        Utility.showToast(requireContext(), body.msg)
                        child.isFavorite = !(child.isFavorite)
                        libTopicAdapter.updateChild(pos, child)
                    }
                } else {
                    // Shown only when there is no body; a body with an rcode other than 100 is
                    // silently ignored.
                    Utility.showToast(context, getString(R.string.somethingWrongMsg))
                }
            }

            override fun onFailure(call: Call<Bean>, t: Throwable) {
                hideCustomProgressDialog()
            }
        })
    }

    /**
     * The request needs both the grade and subject ids, so if either is missing the list shows the
     * placeholder and no call is made.
     */
    private fun getTopicList() {

        if (userPref.masterGradeData == null) {
            setEmptyMessage(true)
            return
        }
        if (userPref.masterSubjectData == null) {
            setEmptyMessage(true)
            return
        }
        showCustomProgressDialog(false)

        iService.getTopicList(
            userData.userId,
            userData.schoolId,
            userData.studentId,
            userPref.masterGradeData.id,
            userPref.masterSubjectData.id
        ).enqueue(object : Callback<TopicBean> {
            override fun onResponse(
                call: Call<TopicBean>,
                response: Response<TopicBean>
            ) {
                val body: TopicBean? = response.body()
                hideCustomProgressDialog()

                if (body != null) {
                    // Any non-null body first clears the list, so an rcode other than 100 leaves
                    // an empty list with the placeholder. On 100, body.data!! throws if data is
                    // null.
                    topicItemList.clear()
                    when (body.rcode) {
                        100 -> {
                            setEmptyMessage(false)
                            topicItemList.addAll(body.data!!)
                        }
                        502 -> {
                            setEmptyMessage(true)
                        }

                        else -> {
                            setEmptyMessage(true)
                        }
                    }
                    // Runs on both the success and the empty path, so the adapter always matches
                    // the list that was just rebuilt.
                    libTopicAdapter.notifyDataSetChanged()
                }
            }

            override fun onFailure(call: Call<TopicBean>, t: Throwable) {
                if (!isAdded) return
                Log.d("classList", getString(R.string.msg_server_call_error))
                hideCustomProgressDialog()
                Utility.showToast(context, getString(R.string.msg_class_list_not_be_loaded))
            }
        })
    }

    /**
     * Shows a simple alert whose only button just closes it.
     */
    fun showMessage(title: String, message: String) {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(title)
        builder.setMessage(message)
        builder.setPositiveButton("OK") { dialog, _ -> dialog.dismiss() }
        val dialog = builder.create()
        dialog.show()
    }

    /**
     * Changing the grade elsewhere reloads the list; getTopicList reads the new grade from
     * preferences.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMasterGradeEvent(event: MasterGradeEvent?) {
        Log.e(LibTopicFragment::class.java.simpleName, "MasterGradeEvent")
        getTopicList()
    }

    /**
     * Changing the subject elsewhere reloads the list the same way.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMasterSubjectEvent(event: MasterSubjectEvent?) {
        getTopicList()
    }

    override fun onStart() {
        super.onStart()
        // Registration is paired with unregister in onStop, so the three @Subscribe handlers only
        // receive events posted while the fragment is started.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }




    /**
     * true shows the placeholder. If the grade or subject is missing, it also clears the list and
     * redraws it; otherwise the text depends on the user's role. false hides the placeholder and
     * clears its text.
     */
    private fun setEmptyMessage(isVisible: Boolean) {
        if (isVisible) {
            if (userPref.masterGradeData == null) {
                binding.includeBinding!!.noRecord.visibility = View.VISIBLE
                binding.includeBinding!!.noRecordMsg.text = getString(R.string.msg_select_grade)
                topicItemList.clear()
                libTopicAdapter.notifyDataSetChanged()
            } else if (userPref.masterSubjectData == null) {
                binding.includeBinding!!.noRecord.visibility = View.VISIBLE
                binding.includeBinding!!.noRecordMsg.text = getString(R.string.msg_select_grade)
                topicItemList.clear()
                libTopicAdapter.notifyDataSetChanged()
            } else {
                binding.includeBinding!!.noRecord.visibility = View.VISIBLE
                // roleTitle must equal "Parent" exactly, including case, to get the first message;
                // every other role, including null, gets the second.
                binding.includeBinding!!.noRecordMsg.text = when (userData.roleTitle) {
                    "Parent" -> {
                        "You can explore topics created by your subject teachers.You can also create for your private or class use"
                    }
                    else -> {
                        "Please create topics. Link with questions and learning materials for better academic results of students"
                    }
                }
            }

        } else {
            binding.includeBinding!!.noRecord.visibility = View.GONE
            binding.includeBinding!!.noRecordMsg.text = ""
        }
    }

    private fun attachAdapter(binding: CustomEditTopicBinding) {

    }

}
