/*
 * Shows a full-height bottom sheet that lists topics for one grade and one subject, where the user
 * can filter, pick, add, edit and delete them through Retrofit calls on IService. The grade and
 * subject ids start from the fragment arguments. They can then be replaced by saved master data in
 * UserPreference or by spinner picks, and each spinner pick reloads the list through getTopicList.
 * Adding and editing both go through addEditTopic, and both it and deleteTopic reload the list
 * when the server answers with rcode 100. Picking a row hands the topic to mListener and dismisses
 * the sheet, and every dismissal posts a MessageEvent on the default EventBus. onCreateView binds
 * the views before onActivityCreated wires them up.
 */
package com.solvirix.scientificstudy.Dashboard.fragment

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.appcompat.widget.PopupMenu
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.solvirix.scientificstudy.Base.Model.Bean
import com.solvirix.scientificstudy.Base.Model.DropDownModel
import com.solvirix.scientificstudy.Base.Model.UserModel
import com.solvirix.scientificstudy.Base.Repo.DataRepo
import com.solvirix.scientificstudy.Base.Repo.restService.BaseService
import com.solvirix.scientificstudy.Base.Repo.restService.IService
import com.solvirix.scientificstudy.Base.adapter.DropDownAdapter
import com.solvirix.scientificstudy.Dashboard.adapter.ClassListAdapter
import com.solvirix.scientificstudy.Dashboard.adapter.TopicListAdapter
import com.solvirix.scientificstudy.Exam.model.GradeBean
import com.solvirix.scientificstudy.Preference.UserPreference
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.Utilities.MultipartUtil
import com.solvirix.scientificstudy.Utilities.RealPathUtil
import com.solvirix.scientificstudy.Utilities.Utility
import com.solvirix.scientificstudy.databinding.CustomEditTopicBinding
import com.solvirix.scientificstudy.databinding.FragmentTopicListBinding
import com.solvirix.scientificstudy.eventModel.MessageEvent
import com.solvirix.scientificstudy.library.model.ShareModeBean
import com.solvirix.scientificstudy.question.model.TopicBean
import com.solvirix.scientificstudy.question.model.TopicDataModel
import com.solvirix.scientificstudy.question.model.TopicReq
import com.solvirix.scientificstudy.widget.CustomProgressDialog
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BSTopicListFragment : BottomSheetDialogFragment(), View.OnClickListener,
    ClassListAdapter.OnItemClickListener {

    /**
     * Gets the tapped topic just before the sheet dismisses; if it is left null, a row tap only
     * dismisses.
     */
    var mListener: TopicListListener? = null
    private lateinit var mViewBinding: FragmentTopicListBinding
    private lateinit var userPref: UserPreference
    private lateinit var iService: IService
    lateinit var userData: UserModel
    private var userId = 0
    private lateinit var topicAdapter: TopicListAdapter
    /**
     * Grade id sent with every topic request and with addEditTopic. readArgument sets it, and
     * master data or the grade spinner may then overwrite it. It stays 0 when nothing supplies it.
     */
    var selectedGradeId = 0
    var selectedSubjectId = 0
    /**
     * Backing list shared with topicAdapter. It is cleared and refilled in place, so the adapter
     * sees the new rows after notifyDataSetChanged.
     */
    private lateinit var classesList: ArrayList<TopicDataModel>
    private var adminService: BaseService? = null
    var subjectName: String? = ""
    var className: String? = ""
    lateinit var subjectList: ArrayList<DropDownModel>
    lateinit var gradeList: ArrayList<DropDownModel>
    lateinit var subjectAdapter: DropDownAdapter
    lateinit var classAdapter: DropDownAdapter

    var shareModeList: ArrayList<DropDownModel>? = null
    var shareModeAdapter: DropDownAdapter? = null

    /**
     * Rebuilt on each addEditTopic call from imageUri, and null whenever imageUri is null or has
     * an empty path.
     */
    private var imagePart: MultipartBody.Part? = null
    private var imageUri: Uri? = null

    companion object {
        @JvmStatic
        fun newInstance(selectedGradeid: Int, selectedSubjectId: Int): BSTopicListFragment {

            val f = BSTopicListFragment()
            val bundle = Bundle()
            bundle.putInt("ARG_GRADE_ID", selectedGradeid)
            bundle.putInt("ARG_SUBJECT_ID", selectedSubjectId)
            f.arguments = bundle
            return f
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mViewBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_topic_list, container, false);
        // Runs before onActivityCreated, so the argument ids are in place before master data or
        // spinner picks can replace them.
        readArgument()
        return mViewBinding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Once the dialog is shown, the sheet is switched to its expanded state rather than
        // opening at its peek height.
        dialog.setOnShowListener(BottomSheetExpandListener)

        return dialog
    }

    override fun onStart() {
        super.onStart()
        val dm = resources.displayMetrics
        val width = dm.widthPixels

        val height = dm.heightPixels
        // Each time the dialog starts, its window is set to full screen width and full height.
        dialog?.window?.setLayout(width, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /**
     * Created only by showCustomProgressDialog, which is why hideCustomProgressDialog checks
     * isInitialized first.
     */
    private lateinit var customProgressDialog: CustomProgressDialog
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        userPref = UserPreference.getInstance(context)
        // Each fragment builds its own service from DataRepo and casts it to IService.
        iService = DataRepo(IService::class.java, context).service as IService
        userData = userPref.userData
        userId = userData.userId
        classesList = ArrayList()
        topicAdapter = TopicListAdapter(requireContext(), classesList)
        mViewBinding.rvClass.layoutManager = LinearLayoutManager(context)
        mViewBinding.rvClass.adapter = topicAdapter
        // The clicked child view decides the action: the name text picks the topic, and the
        // more-options icon opens the edit and delete menu.
        topicAdapter.setOnItemClickListener(object : TopicListAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, view: View?) {
                when (view?.id) {
                    R.id.txtName -> {
                        val itemData: TopicDataModel = topicAdapter.getItemData(position)
                        mListener?.onTopicListRowClick(itemData)
                        // Dismissing here also runs onDismiss, so a pick is always followed by a
                        // MessageEvent post.
                        dismiss()
                    }
                    R.id.imgMoreOption -> {
                        showMoreMenu(view, topicAdapter.getItemData(position))
                    }
                }
            }
        })
        mViewBinding.searchView3.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // Every keystroke is passed to the adapter's Filter. Returning false leaves
                // SearchView's default handling in place.
                topicAdapter.filter.filter(newText)
                return false
            }

        })

        mViewBinding.imgClose.setOnClickListener {
            dismiss()
        }
        // Creates a new topic. The fresh TopicDataModel goes in with empty title and description,
        // and addEditTopic reads the title from edtAddTopic whenever the model's id is null.
        mViewBinding.imgDone.setOnClickListener {
            if (mViewBinding.edtAddTopic.text.toString().isEmpty()) {
                mViewBinding.edtAddTopic.error = "Title is required"
            } else {
                addEditTopic(TopicDataModel(),"", "")
            }
        }


        val visibleTab = userPref.selectedTab
        // On these tabs grade and subject come from the saved master data when it is present
        if (visibleTab == 202 || visibleTab == 305 || visibleTab == 403 || visibleTab == 503) {
            // With saved master grade data, the grade spinner is hidden and never gets an adapter.
            // Without it, the spinner is filled by getMasterGrade.
            if (userPref.masterGradeData != null) {
                selectedGradeId = userPref.masterGradeData.id
                mViewBinding.spClass.visibility = View.GONE
            } else {
                attachGradeAdapter()
                getMasterGrade()
            }
            if (userPref.masterSubjectData != null) {
                selectedSubjectId = userPref.masterSubjectData.id
                mViewBinding.spSubject.visibility = View.GONE
            } else {
                attachSubjectAdapter()
                getMasterSubject()
            }
            // On these tabs the list is fetched at once with whatever ids are set by now; spinner
            // picks fetch it again.
            getTopicList()
        } else {
            // No fetch is made directly on other tabs. The list is loaded from the spinners'
            // selection callbacks, each of which calls getTopicList.
            attachGradeAdapter()
            getMasterGrade()
            attachSubjectAdapter()
            getMasterSubject()

        }
    }

    /**
     * Reuses folder_edit_menu: menu_add_learning_material is relabelled Edit, menu_rename is
     * relabelled Delete, and menu_delete is hidden. The click handler therefore matches these ids,
     * not the titles shown.
     */
    private fun showMoreMenu(actionView: View, itemData: TopicDataModel) {
        val popup = PopupMenu(requireContext(), actionView, Gravity.END)
        val inflater: MenuInflater = popup.menuInflater
        inflater.inflate(R.menu.folder_edit_menu, popup.menu)
        val menuEdit = popup.menu.findItem(R.id.menu_add_learning_material)
        menuEdit.setTitle("Edit")
        val menuRemove = popup.menu.findItem(R.id.menu_rename)
        menuRemove.setTitle("Delete")
        val menuDone = popup.menu.findItem(R.id.menu_delete)
        menuDone.isVisible = false
        popup.setOnMenuItemClickListener(object : PopupMenu.OnMenuItemClickListener {
            override fun onMenuItemClick(item: MenuItem): Boolean {
                when (item.itemId) {
                    R.id.menu_add_learning_material -> {
                        showEditTopicDialog(itemData)
                    }
                    R.id.menu_rename -> {
                        // Delete works on the topic's id; a null id throws at the !! before the
                        // confirmation opens.
                        showDeleteDialog(itemData.id!!)
                    }
                }
                return true
            }
        })
        popup.show()
    }

    /**
     * Asks for confirmation before deleteTopic; Cancel only closes the alert.
     */
    private fun showDeleteDialog(id: Int) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(requireContext())
        builder.setTitle("")
        builder.setMessage("Are you sure to delete this Topic?")
        builder.setPositiveButton("Delete", DialogInterface.OnClickListener { di, i ->
            deleteTopic(id)
            di.dismiss()
        })
        builder.setNegativeButton("Cancel") { di, _ -> di.dismiss() }
        val alertDialog: AlertDialog = builder.create()
        alertDialog.show()
    }

    /**
     * Fetches topics for the current user, school and student, filtered by the selected grade and
     * subject ids, and replaces the contents of classesList.
     */
    private fun getTopicList() {
        mViewBinding.progressBar.visibility = View.VISIBLE
        val userId: Int = userData.userId
        val schoolId: Int = userData.schoolId
        val studentId: Int = userData.studentId
        iService.getTopicList(userId, schoolId, studentId, selectedGradeId, selectedSubjectId)
            .enqueue(object : Callback<TopicBean> {
                override fun onResponse(call: Call<TopicBean>, response: Response<TopicBean>) {
                    // A response with no body, such as an HTTP error, only hides the progress bar.
                    val requestBean: TopicBean? = response.body()
                    if (requestBean == null) {
                        mViewBinding.progressBar.visibility = View.GONE
                        return
                    }
                    // Only rcode 100 loads data. Every other code, 502 included, empties the list
                    // so rows from an earlier grade or subject do not stay on screen.
                    when (requestBean.rcode) {
                        100 -> {
                            classesList.clear()
                            classesList.addAll(requestBean.data!!)
                        }
                        502 -> {
                            classesList.clear()
                        }
                        else -> {
                            classesList.clear()
                        }
                    }
                    topicAdapter.notifyDataSetChanged()
                    mViewBinding.progressBar.visibility = View.GONE
                }

                override fun onFailure(call: Call<TopicBean>, t: Throwable) {
                    // The call is not cancelled on dismiss, so a detached fragment returns here
                    // before getString, which would throw.
                    if (!isAdded) return
                    Log.d("classList", getString(R.string.msg_server_call_error))
                    mViewBinding.progressBar.visibility = View.GONE
                    Utility.showToast(context, getString(R.string.msg_class_list_not_be_loaded))
                }

            })

    }
    /**
     * Sends a create or update as one JSON TopicReq plus an optional image part. Grade and subject
     * ids come from the sheet's current selection, not from the topic. On rcode 100 the add field
     * is cleared, the server message is shown and the list reloads.
     */
    private fun addEditTopic(itemData: TopicDataModel, pTitle: String, pDescription: String) {


        mViewBinding.progressBar.visibility = View.VISIBLE

        val data = TopicReq()
        val topicId = itemData.id
        if (topicId != null && topicId.toString().isNotEmpty())
            data.setId(itemData.id.toString())
        data.setSchoolId(userData.schoolId.toString())
        data.setUserId(userData.userId.toString())
        data.setStudentId(userData.studentId.toString())
        // A non-null id means an edit, so the dialog's pTitle is sent. A null id means a new topic
        // titled from edtAddTopic.
        if(itemData.id !=null){
            itemData.id!!.toInt()
            if (!itemData.id.toString().isNullOrEmpty()){
                data.setTitle(pTitle)
            }else{
                data.setTitle(mViewBinding.edtAddTopic.text.toString())

            }
        }else{
            data.setTitle(mViewBinding.edtAddTopic.text.toString())
        }
        data.setDescription(pDescription)
        data.setELearningClassId(selectedGradeId.toString())
        data.setELearningSubjectId(selectedSubjectId.toString())
        // An edited topic whose spinner was left on the placeholder has shareModeId 0, so it sends
        // "0"; only a null shareModeId sends "3".
        data.setShareModeId(if (itemData.shareModeId != null) itemData.shareModeId.toString() else "3")
        // The image is attached only when imageUri has a non-empty path. RealPathUtil turns the
        // URI into a file path, and MultipartUtil builds a part named "image" from it.
        imagePart = if (imageUri != null && imageUri?.path != null
            && imageUri?.path!!.isNotEmpty()
        )
            MultipartUtil.prepareFilePart(
                requireContext(),
                "image", RealPathUtil.getRealPath(context, imageUri)
            )
        else
            null
        val requestFileNameString =
            "filename".toRequestBody("text/plain".toMediaTypeOrNull())
        // All topic fields travel as one Gson JSON string alongside the multipart parts, not as
        // separate form fields.
        val req = Gson().toJson(data)
        iService.addTopic(
            req,
            imagePart,
            requestFileNameString
        )
            .enqueue(object : Callback<Bean> {
                override fun onResponse(call: Call<Bean>, response: Response<Bean>) {
                    val requestBean = response.body()
                    mViewBinding.progressBar.visibility = View.GONE
                    // A null body, such as an HTTP error, does nothing beyond hiding the progress
                    // bar above.
                    requestBean?.let { setBean ->
                        when (setBean.rcode) {
                            100 -> {
                                mViewBinding.edtAddTopic.setText("")
                                Utility.showToast(
                                    context,
                                    setBean.msg
                                )
                                getTopicList()
                            }
                            502 -> {
                                mViewBinding.progressBar.visibility = View.GONE
                            }
                            else -> {
                                mViewBinding.progressBar.visibility = View.GONE
                            }
                        }
                    }
                }

                override fun onFailure(call: Call<Bean>, t: Throwable) {
                    // Same detached-fragment guard as in getTopicList.
                    if (!isAdded) return
                    Log.d("classList", getString(R.string.msg_server_call_error))
                    mViewBinding.progressBar.visibility = View.GONE
                    Utility.showToast(context, getString(R.string.msg_class_list_not_be_loaded))
                }
            })

    }

    /**
     * Seeds the subject spinner with a placeholder of id -1. Picking the placeholder restores the
     * argument subject id and clears subjectName, while picking a real row takes its id and text.
     * Either way the list reloads; for example, with argument subject 7 the placeholder sets
     * selectedSubjectId back to 7.
     */
    private fun attachSubjectAdapter() {
        subjectList = ArrayList()

        subjectList.add(
            DropDownModel(
                -1, "Select Subject"
            )
        )

        subjectAdapter = DropDownAdapter(
            context,
            R.layout.row_spinner,
            subjectList
        )
        mViewBinding.spSubject.adapter = subjectAdapter
        mViewBinding.spSubject.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                adapterView: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                val itemDes: DropDownModel = subjectAdapter.getItem(position)
                if (itemDes.id == -1) {
                    // A missing key already yields 0 from Bundle.getInt; the ?: 0 only covers a
                    // null arguments bundle.
                    selectedSubjectId = arguments?.getInt("ARG_SUBJECT_ID") ?: 0
                    subjectName = ""
                } else {
                    selectedSubjectId = itemDes.id
                    subjectName = itemDes.text
                }
                getTopicList()
            }

            override fun onNothingSelected(adapter: AdapterView<*>?) {

            }
        }
    }

    /**
     * Blocks input with a non-cancellable progress dialog and deletes by user id and topic id. It
     * reloads the list on rcode 100 and otherwise shows the server message; a failure only hides
     * the dialog.
     */
    private fun deleteTopic(topicId: Int) {
        showCustomProgressDialog(false)
        iService.deleteTopic(
            userData.userId,
            topicId
        ).enqueue(object : Callback<Bean> {
            override fun onResponse(call: Call<Bean>, response: Response<Bean>) {
                hideCustomProgressDialog()
                val requestBean = response.body()
                requestBean?.let { setBean ->
                    when (setBean.rcode) {
                        100 -> {
                            getTopicList()
                        }
                        502 -> {
                            Utility.showToast(context, setBean.msg)
                        }
                        else -> {
                            Utility.showToast(context, setBean.msg)
                        }
                    }
                }
            }

            override fun onFailure(call: Call<Bean>, t: Throwable) {
                hideCustomProgressDialog()
            }
        })
    }

    /**
     * Mirrors attachSubjectAdapter for grades. The -1 placeholder restores the argument grade id,
     * and a real row sets selectedGradeId and className before reloading the list.
     */
    private fun attachGradeAdapter() {
        gradeList = ArrayList()
        gradeList.add(DropDownModel(-1, "Select Grade"))
        classAdapter = DropDownAdapter(
            context,
            R.layout.row_spinner,
            gradeList
        )

        mViewBinding.spClass.adapter = classAdapter
        mViewBinding.spClass.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                adapterView: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                val model: DropDownModel = classAdapter.getItem(position)
                if (model.id == -1) {
                    selectedGradeId = arguments?.getInt("ARG_GRADE_ID") ?: 0
                    className = ""
                } else {
                    selectedGradeId = model.id
                    className = model.text
                }
                getTopicList()
            }

            override fun onNothingSelected(adapter: AdapterView<*>?) {

            }
        }
    }

    /**
     * Rebuilds gradeList for userData.businessType with the -1 placeholder kept at index 0, so
     * server row i lands at spinner position i+1. On tabs 202, 403 and 503, the row whose Id
     * equals the saved master grade is chosen; for example, a match at server index 2 selects
     * position 3.
     */
    private fun getMasterGrade() {
        iService.getMasterGrade(userData.businessType).enqueue(object : Callback<GradeBean> {
            override fun onResponse(call: Call<GradeBean>, response: Response<GradeBean>) {
                // The list is reset before the body is checked, so a null body leaves only the
                // placeholder.
                gradeList.clear()
                gradeList.add(DropDownModel(-1, "Select Grade"))
                val bean = response.body()
                if (bean != null) {
                    when (bean.rcode) {
                        100 -> {
                            var selectedGradeIndex = 0
                            for (level in bean.data.withIndex()!!) {
                                val index: Int = level.index
                                if (userPref.selectedTab == 202 || userPref.selectedTab == 403 || userPref.selectedTab == 503) {
                                    if (userPref.masterGradeData != null &&
                                        level.value.Id == userPref.masterGradeData.id) {
                                        selectedGradeIndex = index + 1
                                    }
                                }
                                gradeList.add(
                                    DropDownModel(
                                        level.value.Id, level.value.value
                                    )
                                )
                            }
                            classAdapter.notifyDataSetChanged()
                            // Position 0 is the placeholder whenever no saved grade matched.
                            mViewBinding.spClass.setSelection(selectedGradeIndex)
                        }
                        else -> {

                            Utility.showToast(
                                context,
                                "Could not load class. Please try again"
                            )

                        }
                    }
                }

            }

            override fun onFailure(call: Call<GradeBean>, t: Throwable) {
                Utility.showToast(context, "Could not load class. Please try again")
            }
        })
    }

    /**
     * Same flow as getMasterGrade, but for subjects, with the result going to subjectList and
     * spSubject.
     */
    private fun getMasterSubject() {
        iService.getMasterSubject(userData.businessType).enqueue(object : Callback<GradeBean> {
            override fun onResponse(call: Call<GradeBean>, response: Response<GradeBean>) {
                subjectList.clear()
                subjectList.add(DropDownModel(-1, "Select Subject"))
                val bean = response.body()
                if (bean != null) {
                    when (bean.rcode) {
                        100 -> {
                            var selectedSubjectIndex = 0
                            for (level in bean.data.withIndex()!!) {
                                val index: Int = level.index

                                if (userPref.selectedTab == 202 || userPref.selectedTab == 403 || userPref.selectedTab == 503) {
                                    if (userPref.masterSubjectData != null &&
                                        level.value.Id == userPref.masterSubjectData.id) {
                                        selectedSubjectIndex = index + 1
                                    }
                                }
                                subjectList.add(
                                    DropDownModel(
                                        level.value.Id, level.value.value
                                    )
                                )
                            }
                            subjectAdapter.notifyDataSetChanged()
                            mViewBinding.spSubject.setSelection(selectedSubjectIndex)
                        }
                        else -> {

                            Utility.showToast(
                                context,
                                "Could not load subject. Please try again"
                            )

                        }
                    }
                }

            }

            override fun onFailure(call: Call<GradeBean>, t: Throwable) {
                Utility.showToast(context, "Could not load subject. Please try again")
            }
        })
    }
    /**
     * Copies each id only when its key is present, so without arguments both ids stay at 0.
     */
    private fun readArgument() {
        val bundle = this.arguments;
        if (bundle != null) {
            if (bundle.containsKey("ARG_GRADE_ID")) {
                selectedGradeId = bundle.getInt("ARG_GRADE_ID")
            }
            if (bundle.containsKey("ARG_SUBJECT_ID")) {
                selectedSubjectId = bundle.getInt("ARG_SUBJECT_ID")
            }

        }
    }

    override fun onItemClick(position: Int, view: View?) {

    }

    /**
     * Implemented by the host to receive the topic tapped in the list.
     */
    interface TopicListListener {
        fun onTopicListRowClick(itemData: TopicDataModel)
    }

    override fun onClick(v: View) {
        when (v.id) {
            else -> {

            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    /**
     * Builds a new dialog on every call and replaces the field, so hideCustomProgressDialog only
     * dismisses the most recent one.
     */
    fun showCustomProgressDialog(canCancel: Boolean) {
        this.customProgressDialog = CustomProgressDialog(requireContext())
        this.customProgressDialog.show()
        this.customProgressDialog.setCancelable(canCancel)
    }

    /**
     * Does nothing if no progress dialog was ever created or the current one is already hidden.
     */
    fun hideCustomProgressDialog() {
        val isInitialized = ::customProgressDialog.isInitialized
        if (isInitialized && this.customProgressDialog.isShowing) {
            this.customProgressDialog.dismiss()
        }
    }

    /**
     * Opens custom_edit_topic prefilled with the topic's title and description. Its share-mode
     * spinner is filled from the cached userPref.shareMode, or fetched from the server when
     * nothing is cached. Save hands the edited texts to addEditTopic and closes the alert; the
     * negative button only closes it.
     */
    private fun showEditTopicDialog(itemData: TopicDataModel) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(requireContext(), R.style.AlertDialogTheme)
        builder.setCancelable(true)
        builder.setOnCancelListener { dialog -> dialog.dismiss() }
        builder.setOnDismissListener { }
        val inflater = LayoutInflater.from(requireContext())
        val view = inflater.inflate(R.layout.custom_edit_topic, null, false)
        val binding = CustomEditTopicBinding.bind(view)
        shareModeList = ArrayList()
        shareModeAdapter = DropDownAdapter(
            context,
            R.layout.row_spinner,
            shareModeList!!
        )
        binding.spShareMode.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                adapterView: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                val model: DropDownModel = shareModeAdapter!!.getItem(position)
                // The "Visible To" placeholder added by setShareModeData has id 0, so both
                // placeholder ids store 0 in the topic.
                if (model.id == -1 || model.id == 0) {
                    itemData.shareModeId = 0
                } else {
                    itemData.shareModeId = model.id
                }
            }

            override fun onNothingSelected(adapter: AdapterView<*>?) {

            }
        }
        binding.spShareMode.adapter = shareModeAdapter
        binding.inputEdt.setText(itemData.title)
        binding.edtDescription.setText(itemData.description)
        builder.setView(view)

        // Cached share modes fill the spinner without a network call, and setShareModeData then
        // adds the placeholder and selects the current mode.
        if (userPref.shareMode != null) {
            shareModeList!!.addAll((userPref.shareMode).data!!.map {
                DropDownModel(
                    it.id,
                    it.title
                )
            }.toMutableList())
            setShareModeData(itemData, binding)
        } else {
            getShareMode(itemData, binding)
        }

        val alertDialog: AlertDialog = builder.create()
        binding.positiveBtn.setOnClickListener {
            // The spinner writes shareModeId straight into itemData, so this same object carries
            // the chosen mode into the request.
            addEditTopic(itemData, binding.inputEdt.text.toString(), binding.edtDescription.text.toString())
            alertDialog.dismiss()
        }
        binding.negativeBtn.setOnClickListener(NegativeButtonListener(alertDialog))
        alertDialog.show()
    }

    /**
     * Every dismissal posts an empty MessageEvent on the default bus: row pick, close button or
     * swipe.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        EventBus.getDefault().post(MessageEvent())
    }

    /**
     * Inserts the "Visible To" entry (id 0) at index 0, then selects the first entry whose id
     * equals itemData.shareModeId. For example, with [Visible To 0, A 1, B 2] and shareModeId 2,
     * index 2 is selected; with no match the selection is left as it is.
     */
    private fun setShareModeData(itemData: TopicDataModel, binding: CustomEditTopicBinding) {
        // The list is new for each dialog and this runs once per dialog, so only one placeholder
        // is added.
        shareModeList!!.add(0, DropDownModel(0, "Visible To"))
        shareModeAdapter!!.notifyDataSetChanged()
        var setModeIndex = -1
        for (model in shareModeList!!.withIndex()) {
            if (model.value.id == itemData.shareModeId) {
                setModeIndex = model.index
                break
            }
        }
        if (setModeIndex != -1) {
            binding.spShareMode.setSelection(setModeIndex)
        }
    }

    /**
     * Fetches share modes and, on rcode 100, caches the whole bean in userPref so later edit
     * dialogs skip this call. Any non-null body, even one with another rcode, still gets the
     * placeholder and selection step. A failure or null body leaves the spinner empty.
     */
    private fun getShareMode(itemData: TopicDataModel, binding: CustomEditTopicBinding) {
        iService.getItemShareMode().enqueue(object : Callback<ShareModeBean> {
            override fun onResponse(call: Call<ShareModeBean>, response: Response<ShareModeBean>) {
                val bean = response.body()
                hideCustomProgressDialog()
                bean?.let { setBean ->
                    when (setBean.rcode) {

                        100 -> {
                            userPref.setShareMode(setBean)
                            if (setBean.data != null && !setBean.data.isEmpty()) {
                                shareModeList!!.addAll(setBean.data.map {
                                    DropDownModel(
                                        it.id,
                                        it.title
                                    )
                                }.toMutableList())
                            }
                        }
                    }
                    setShareModeData(itemData, binding)
                }
            }

            override fun onFailure(call: Call<ShareModeBean>, t: Throwable) {
            }
        })
    }


}
