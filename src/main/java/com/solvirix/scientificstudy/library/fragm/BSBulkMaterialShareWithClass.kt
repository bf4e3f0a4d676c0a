/*
 * Lets a user pick a class and subject in a bottom sheet, then assigns all folder materials of the
 * stored grade and subject to that choice in one network call. onCreate reads the stored user and
 * builds the REST services, and onCreateView relies on them: it builds spinner lists that start
 * with a placeholder, then for Admin and Teacher fetches classes (picking one fetches its
 * subjects), while for Parent it takes the class from preferences and fetches subjects directly.
 * Spinner listeners copy the chosen ids into classId, subjectId and learningModeId, with 0
 * standing for the placeholder. The send button checks class and subject before sending, and a
 * response without an error status notifies the host through MaterialShareWithNavigator and closes
 * the sheet.
 */
package com.solvirix.scientificstudy.library.fragm

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solvirix.scientificstudy.Base.Model.Bean
import com.solvirix.scientificstudy.Base.Model.ClassBean
import com.solvirix.scientificstudy.Base.Model.DropDownModel
import com.solvirix.scientificstudy.Base.Model.UserModel
import com.solvirix.scientificstudy.Base.Repo.DataRepo
import com.solvirix.scientificstudy.Base.Repo.restService.BaseService
import com.solvirix.scientificstudy.Base.Repo.restService.ExamService
import com.solvirix.scientificstudy.Base.Repo.restService.IService
import com.solvirix.scientificstudy.Base.Repo.restService.StudentService
import com.solvirix.scientificstudy.Base.Repo.restService.TeacherService
import com.solvirix.scientificstudy.Base.adapter.DropDownAdapter
import com.solvirix.scientificstudy.Exam.model.SubjectExamBean
import com.solvirix.scientificstudy.Login.model.SchoolDetailModel
import com.solvirix.scientificstudy.Preference.UserPreference
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.Utilities.Utility
import com.solvirix.scientificstudy.databinding.FragmentQueShareWithClassBinding
import com.solvirix.scientificstudy.widget.CustomProgressDialog

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

private const val ARG_MATERIAL_ID = "ARG_MATERIAL_ID"

/**
 * Shown as a bottom sheet that onCreateDialog opens fully expanded and onStart stretches to the
 * screen width.
 */
class BSBulkMaterialShareWithClass : BottomSheetDialogFragment(), View.OnClickListener {
    lateinit var userPref: UserPreference

    /**
     * Set to the hosting activity in onCreate and used to look up UserPreference.
     */
    var mContext: Context? = null
    lateinit var mViewBinding: FragmentQueShareWithClassBinding
    var mListener: MaterialShareWithNavigator? = null
    /**
     * Holds the text of the chosen class, or an empty string while the placeholder is selected.
     */
    var className : String = ""
    var subjectName: String? = null
    var audience: String? = null
    var learningModeName: String? = null
    lateinit var studentService: StudentService
    var schoolData: SchoolDetailModel? = null
    lateinit var teacherService: TeacherService
    lateinit var baseService: BaseService
    lateinit var iService: IService
    private lateinit var userData: UserModel
    /**
     * Position 0 holds the placeholder with id -1 after every rebuild, so listeners can map it
     * back to "nothing chosen".
     */
    lateinit var classes : ArrayList<DropDownModel>
    lateinit var subjects : ArrayList<DropDownModel>
    lateinit var learnigModeList : ArrayList<DropDownModel>
    lateinit var classAdapter : DropDownAdapter
    lateinit var subjectAdapter : DropDownAdapter
    lateinit var learningModeAdapter : DropDownAdapter
    private lateinit var customProgressDialog: CustomProgressDialog
    /**
     * "assigned" for Teacher and "all" for every other role; it is sent to both subject endpoints.
     */
    var mode: String? = null
    /**
     * Copied from userData.roleTitle in onCreate; onCreateView and getClasses_2 start a load only
     * for "Admin", "Teacher" or "Parent".
     */
    private lateinit var role: String
    /**
     * 0 means no class is chosen; the placeholder id -1 is mapped to 0, which isValid rejects.
     */
    var classId: Int = 0
    var subjectId: Int = 0
    /**
     * Set from the learning-mode spinner; starts as 2 once the default selection made in
     * setSelectedClassIndex is delivered.
     */
    var learningModeId: Int = 0
    lateinit var examService: ExamService
    var activityType: String? = null
    var activityTypeId: Int = 0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // role and userData are lateinit fields filled in onCreate, which the fragment lifecycle
        // runs before this method.
        mViewBinding = DataBindingUtil
            .inflate(
                inflater, R.layout.fragment_que_share_with_class, container, false
            )

        // Must follow inflation, because it sets adapters on the binding, and must precede the
        // loads, whose callbacks clear and refill these lists.
        setSelectedClassIndex()
        // Hidden for every role, but its listener still records the default selection.
        mViewBinding.spLearningMode.visibility = View.GONE
        when (role) {
            "Admin" -> {
                mViewBinding.spClass.visibility = View.VISIBLE
                getClasses_2()
            }
            "Teacher" -> {
                mViewBinding.spClass.visibility = View.VISIBLE
                getClasses_2()
            }
            "Parent" -> {
                mViewBinding.spClass.visibility = View.GONE
                // Without stored class data classId stays 0, and that 0 is sent to the subject
                // request and later stops isValid at the class message.
                if (userPref.classData != null) {
                    classId = userPref.classData.Id
                }
                getSubjects(classId, mode)
            }
        }
        return mViewBinding.root
    }

    /**
     * Each call creates a new dialog and overwrites the field, so hideCustomProgressDialog
     * dismisses only the most recently created one.
     */
    fun showCustomProgressDialog(canCancel: Boolean) {
        customProgressDialog = CustomProgressDialog(requireContext())
        customProgressDialog.show()
        customProgressDialog.setCancelable(canCancel)
    }

    fun hideCustomProgressDialog() {
        // The isInitialized check lets network callbacks call this even if no dialog was ever
        // created.
        if (::customProgressDialog.isInitialized) {
            if (customProgressDialog.isShowing) {
                customProgressDialog.dismiss()
            }
        }
    }

    private fun setSelectedClassIndex() {

        // Class and subject lists each start with one placeholder entry so the spinners show a
        // prompt before any data arrives.
        classes = ArrayList<DropDownModel>()
        classes.add(DropDownModel(-1, "Select Class"))
        classAdapter = DropDownAdapter(context, R.layout.row_spinner, classes)

        subjects = ArrayList<DropDownModel>()
        subjects.add(DropDownModel(-1, "Select Subject"))
        subjectAdapter = DropDownAdapter(context, R.layout.row_spinner, subjects)

        mViewBinding.spClass.adapter = classAdapter
        mViewBinding.spSubject.adapter = subjectAdapter

        learnigModeList = ArrayList<DropDownModel>()
        var index = 0
        // Ids come from a counter, so "Privately" gets 1 and "With class" gets 2; the placeholder
        // is then inserted at position 0, giving positions 0, 1, 2 with ids -1, 1, 2.
        arrayOf("Privately", "With class").forEach {
            index++
            learnigModeList.add(DropDownModel(index, it))
        }
        learnigModeList.add(0,  DropDownModel(-1, "Select learning mode"))

        learningModeAdapter = DropDownAdapter(context, R.layout.row_spinner, learnigModeList)
        mViewBinding.spLearningMode.adapter = learningModeAdapter

        // Parents see "Add to my Learning" as the title; every other role sees "Assign Material".
        mViewBinding.txtHeader.text = if (userData.roleTitle == "Parent") "Add to my Learning" else "Assign Material"

        // Listeners are attached before the default selection below, so the callback that
        // selection triggers updates learningModeId.
        attachClickListener()
        // Position 2 is "With class", so learningModeId becomes 2 and learningModeName "With
        // class".
        mViewBinding.spLearningMode.setSelection(2)
    }

    private fun showMessage(title: String, message: String) {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(title)
        builder.setMessage(message)
        // OK only closes the alert; no state changes.
        builder.setPositiveButton("OK") { dialog, which ->
            dialog.cancel()
        }
        builder.create().show()
    }
    private fun attachClickListener() {
        mViewBinding.sendMsgBtn.setOnClickListener {
            // isValid shows its own alert on failure, so nothing else is needed here.
            if(isValid()){
                shareMaterialWithClass()
            }
        }
        mViewBinding.spClass.onItemSelectedListener = object: AdapterView.OnItemSelectedListener{
            override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val item = classAdapter.getItem(position)!!
                // Choosing the placeholder clears only the class; the subject list and subjectId
                // keep their last values.
                if (item.id == -1) {
                    classId = 0
                    className = ""
                } else {
                    classId = item.id
                    className = item.text
                    // Each new class reloads the subject list, which resets it to the placeholder.
                    // The stored subject is cleared so no id from the previous class is kept.
                    subjectId = 0
                    subjectName = ""
                    mViewBinding.spSubject.setSelection(0)
                    // The new id is passed explicitly, together with the mode fixed in onCreate.
                    getSubjects(classId, mode)
                }
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) { }

        }

        mViewBinding.spSubject.onItemSelectedListener = object: AdapterView.OnItemSelectedListener{
            override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val item = subjectAdapter.getItem(position)!!
                // The placeholder maps to id 0 and an empty name, which isValid treats as no
                // subject.
                if (item.id == -1) {
                    subjectId = 0
                    subjectName = ""
                } else {
                    subjectId = item.id
                    subjectName = item.text
                }
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) { }

        }

        mViewBinding.spLearningMode.onItemSelectedListener = object: AdapterView.OnItemSelectedListener{
            override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val item = learningModeAdapter.getItem(position)!!
                // As with the other spinners, the placeholder is stored as 0 and an empty name.
                if (item.id == -1) {
                    learningModeId = 0
                    learningModeName = ""
                } else {
                    learningModeId = item.id
                    learningModeName = item.text
                }
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) { }

        }
    }

    private fun isValid(): Boolean {
        // Class is checked before subject, so one tap shows at most one message.
        if (classId == 0) {
            showMessage(getString(R.string.str_pls_fix_error), "Please select class")
            return false
        }
        if (subjectId == 0) {
            showMessage(getString(R.string.str_pls_fix_error), "Please select subject")
            return false
        }
        return true
    }

    fun getClasses_2() {
        showCustomProgressDialog(false)
        if (role == "Admin") {
            // Admins get every class for their school and academic year; the Teacher branch below
            // also sends the user id and uses a different endpoint.
            baseService.getClasses(userData.schoolId, userData.academicyearId).enqueue(object : Callback<ClassBean>{
                override fun onResponse(call: Call<ClassBean>, response: Response<ClassBean>) {
                    // The list is rebuilt from the placeholder on each response so repeated loads
                    // never stack entries.
                    classes.clear()
                    classes.add(DropDownModel(-1, "Select Class"))
                    val data = response.body()
                    if (data != null){
                        if(data.rcode == 100){
                            classes.addAll(data.data.map { DropDownModel(it.Id, it.Name) }.toList())
                            classAdapter.notifyDataSetChanged()
                        }else{
                            // Only the Admin branch toasts on an rcode other than 100; the Teacher
                            // branch stays silent in that case.
                            Utility.showToast(context, "Could not load class. Please try again")
                        }
                    }
                    hideCustomProgressDialog()
                }

                override fun onFailure(call: Call<ClassBean>, t: Throwable) {
                    Utility.showToast(context, "Could not load class. Please try again")
                    hideCustomProgressDialog()
                }

            })
        }
        else if (role == "Teacher") {
            teacherService.GetMyClasses(userData.schoolId, userData.academicyearId, userData.userId).enqueue(object : Callback<ClassBean>{
                override fun onResponse(call: Call<ClassBean>, response: Response<ClassBean>) {
                    classes.clear()
                    classes.add(DropDownModel(-1, "Select Class"))
                    val data = response.body()
                    // A null body or an rcode other than 100 leaves only the placeholder in the
                    // list.
                    if (data != null && data.rcode == 100){
                        classes.addAll(data.data.map { DropDownModel(it.Id, it.Name) }.toList())
                        classAdapter.notifyDataSetChanged()
                    }
                    hideCustomProgressDialog()
                }

                override fun onFailure(call: Call<ClassBean>, t: Throwable) {
                    Utility.showToast(context, "Could not load class. Please try again")
                    hideCustomProgressDialog()
                }

            })
        }
    }

    /**
     * The classId parameter shadows the field of the same name, so this method uses whatever id
     * the caller passes.
     */
    fun getSubjects(classId: Int, mode: String?) {
        showCustomProgressDialog(false)
        // Branches on userData.roleTitle, which holds the same value as role.
        if(userData.roleTitle == "Admin"
            || userData.roleTitle == "Teacher") {
            // Admin and Teacher go through the exam service with their user id; the mode sent is
            // "assigned" for Teacher and "all" for Admin.
            examService.getSubjectsAndExams(classId, userData.userId, mode, userData.schoolId, userData.academicyearId)
                .enqueue(object: Callback<SubjectExamBean>{
                    override fun onResponse(
                        call: Call<SubjectExamBean>,
                        response: Response<SubjectExamBean>
                    ) {
                        val data = response.body()
                        subjects.clear()
                        subjects.add(DropDownModel(-1, "Select Subject"))
                        if (data != null){
                            if(data.rcode == 100){
                                // The adapter is told about every clear, so a failed load leaves
                                // only the placeholder shown.
                                subjects.addAll(data.subjects.map { DropDownModel(it.Id, it.Name) }.toList())
                                subjectAdapter.notifyDataSetChanged()
                            }else{
                                Utility.showToast(context, "Unable to load subjects. Please try again.")
                            }
                        }
                        // This notify runs for every response, including a null body or an error
                        // rcode, so the cleared list is redrawn.
                        subjectAdapter.notifyDataSetChanged()
                        hideCustomProgressDialog()
                    }

                    override fun onFailure(call: Call<SubjectExamBean>, t: Throwable) {
                        Utility.showToast(context, "Unable to load subjects. Please try again.")
                        hideCustomProgressDialog()
                    }

                })
        } else {
            // Parents and any other role use the student service, which receives no user id.
            studentService.getSubjectsForParent(classId, mode, userData.schoolId, userData.academicyearId)
                .enqueue(object: Callback<SubjectExamBean>{
                    override fun onResponse(
                        call: Call<SubjectExamBean>,
                        response: Response<SubjectExamBean>
                    ) {
                        val data = response.body()
                        subjects.clear()
                        subjects.add(DropDownModel(-1, "Select Subject"))
                        if (data != null){
                            if(data.rcode == 100){
                                subjects.addAll(data.subjects.map { DropDownModel(it.Id, it.Name) }.toList())
                                // Only this branch makes the subject spinner visible, and only on
                                // a successful load.
                                mViewBinding.spSubject.visibility = View.VISIBLE
                                subjectAdapter.notifyDataSetChanged()
                            }else{
                                Utility.showToast(context, "Unable to load subjects. Please try again.")
                            }
                        }else{
                            // Here a null body also shows the toast, unlike the exam-service
                            // branch.
                            Utility.showToast(context, "Unable to load subjects. Please try again.")
                        }
                        subjectAdapter.notifyDataSetChanged()
                        hideCustomProgressDialog()
                    }

                    override fun onFailure(call: Call<SubjectExamBean>, t: Throwable) {
                        Utility.showToast(context, "Unable to load subjects. Please try again.")
                        hideCustomProgressDialog()
                    }

                })
        }
    }

    override fun onClick(view: View) {
    }

    private fun displayErrorMsg(errorMsg: Int) {
        Utility.showToast(mContext!!, errorMsg)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // On show, the sheet's internal container is looked up and set to expanded so it opens at
        // full height rather than at peek height.
        dialog.setOnShowListener { dialog2 ->
            val d = dialog2 as BottomSheetDialog
            val bottomSheetInternal = d.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
            BottomSheetBehavior.from(bottomSheetInternal).state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    override fun onStart() {
        super.onStart()
        val dm = resources.displayMetrics
        val width = dm.widthPixels
        val dialog = dialog
        // Sets the window to the full screen width and to match its parent in height.
        dialog?.window?.setLayout(width, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    private fun shareMaterialWithClass() {
        // Grade and subject come from the stored master data, defaulting to 0 when absent; the
        // local subjectId shadows the field, so this.subjectId is the spinner choice. Example:
        // master subject 5 and chosen subject 12 send 5, then classId, then 12.
        val gradeId = userPref.masterGradeData?.id ?: 0
        val subjectId = userPref.masterSubjectData?.id ?: 0
        iService
            .assignAllFolderMaterials(userData.userId, userData.schoolId, userData.academicyearId, gradeId, subjectId, classId, this.subjectId)
            .enqueue(object : Callback<Bean> {
                override fun onResponse(call: Call<Bean>, response: Response<Bean>) {
                    // Stops when the fragment is no longer attached, since requireContext below
                    // would throw.
                    if (!isAdded) return
                    // An error status shows a toast and keeps the sheet open; any other response
                    // closes the sheet and triggers a refresh, whatever rcode the body carries.
                    if (!response.isSuccessful) {
                        Utility.showToast(requireContext(), "Could not assign material. Please try again")
                        return
                    }
                    // Shows the message text the server returned in the body.
                    Utility.showToast(requireContext(), response.body()?.msg)
                    mListener?.onRefreshData()
                    dismiss()
                }

                override fun onFailure(call: Call<Bean>, t: Throwable) {
                }
            })
    }

    private fun readArgument() {
        arguments?.run {
            if(containsKey("ARG_MATERIAL_ID")){

            }
        }
    }

    /**
     * Implemented by the host to reload its data after shareMaterialWithClass gets a response
     * without an error status.
     */
    interface MaterialShareWithNavigator {
        fun onRefreshData()
    }

    companion object {

        /**
         * Creates the sheet with an empty argument bundle; no values are passed in.
         */
        fun newInstance(): BSBulkMaterialShareWithClass {
            return BSBulkMaterialShareWithClass().apply {
                arguments = Bundle()
            }
        }
    }

    /**
     * Everything onCreateView needs (services, preferences, user, role, mode) is set here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = activity
        readArgument()
        // Each service is built through DataRepo with the current context.
        baseService = DataRepo(BaseService::class.java, context).service
        teacherService = DataRepo(TeacherService::class.java, context).service
        studentService = DataRepo(StudentService::class.java, context).service
        examService = DataRepo(ExamService::class.java, context).service
        iService = DataRepo(IService::class.java, context).service
        userPref = UserPreference.getInstance(mContext)
        schoolData = userPref.schoolData
        userData = userPref.userData
        role = userData.roleTitle
        // Teachers request only their "assigned" subjects; every other role requests "all".
        mode = if (userData.roleTitle == "Teacher") "assigned" else "all"
    }
}
