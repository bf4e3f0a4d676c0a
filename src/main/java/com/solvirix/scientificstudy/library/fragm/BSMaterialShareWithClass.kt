/*
 * A bottom sheet that lets the signed-in user assign a study material to a class, or, for a
 * parent, add it to their own learning. onCreate reads the material id from the arguments, builds
 * the Retrofit services and loads the user and school data from preferences. onCreateView then
 * fills three spinners with placeholder rows and, by role, either loads the class list (Admin,
 * Teacher) or goes straight to the subjects of the stored class (Parent). Spinner listeners copy
 * each choice into id fields, where 0 means nothing chosen, and choosing a class reloads the
 * subjects. The send button validates those ids, posts the assignment, and on success notifies
 * mListener and dismisses.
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

/**
 * Holds the same text as the key literal that newInstance writes and readArgument reads.
 */
private const val ARG_MATERIAL_ID = "ARG_MATERIAL_ID"

class BSMaterialShareWithClass : BottomSheetDialogFragment(), View.OnClickListener {
    // using listener to notify in case of assign material
    var mListener: MaterialShareWithNavigator? = null
    /**
     * Set to the host activity in onCreate, so it is null before then.
     */
    var mContext: Context? = null

    /**
     * Stays 0 when no argument is supplied, and is sent as is in shareMaterialWithClass.
     */
    private var materialId = 0
    /**
     * 0 means no class is chosen; the spinner placeholder (id -1) maps to 0, and isValid rejects
     * 0.
     */
    var classId = 0
    private lateinit var role: String
    var subjectId = 0
    var learningModeId = 0
    var className: String = ""
    var subjectName: String? = null
    var learningModeName: String? = null
    var audience: String? = null
    /**
     * Set in onCreate to "assigned" for a Teacher and "all" for any other role, then passed to
     * every subject request.
     */
    var mode: String? = null
    var activityType: String? = null
    var activityTypeId = 0


    private lateinit var userData: UserModel
    private lateinit var customProgressDialog: CustomProgressDialog
    var schoolData: SchoolDetailModel? = null
    /**
     * Rows are the placeholder at position 0, then "Privately" (id 1) and "With class" (id 2).
     */
    lateinit var learnigModeList: ArrayList<DropDownModel>
    
    lateinit var classAdapter: DropDownAdapter
    lateinit var subjectAdapter: DropDownAdapter
    lateinit var learningModeAdapter: DropDownAdapter

    lateinit var mViewBinding: FragmentQueShareWithClassBinding
    lateinit var baseService: BaseService
    lateinit var teacherService: TeacherService
    lateinit var studentService: StudentService
    lateinit var examService: ExamService
    lateinit var iService: IService
    lateinit var userPref: UserPreference

    /**
     * The fetch callbacks clear and refill these lists and then call notifyDataSetChanged on the
     * matching adapter.
     */
    lateinit var classes: ArrayList<DropDownModel>
    lateinit var subjects: ArrayList<DropDownModel>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads the material id before the services exist because the id needs only the arguments.
        mContext = activity

        // reading arguments if there is any
        readArgument()

        baseService = DataRepo(BaseService::class.java, context).getService()
        teacherService = DataRepo(TeacherService::class.java, context).getService()
        studentService = DataRepo(StudentService::class.java, context).getService()
        examService = DataRepo(ExamService::class.java, context).getService()
        iService = DataRepo(IService::class.java, context).getService()

        // userData, role and mode are set here and must be ready before onCreateView, which
        // branches on role.
        userPref = UserPreference.getInstance(mContext)
        schoolData = userPref.schoolData

        userData = userPref.userData
        role = userData.roleTitle
        // Example: roleTitle "Teacher" gives "assigned", while "Admin" or "Parent" gives "all".
        mode = if (userData.roleTitle == "Teacher") "assigned" else "all"

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mViewBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_que_share_with_class,
            container,
            false
        ) as FragmentQueShareWithClassBinding

        // Must run before any load call, because the callbacks clear the lists and notify the
        // adapters created here.
        setSelectedClassIndex()
        // A role other than these three skips both branches, so the spinners keep only their
        // placeholders.
        if (role == "Admin" || role == "Teacher") {
            mViewBinding.spClass.visibility = View.VISIBLE
            getClasses_2()
        } else if (role == "Parent") {
            mViewBinding.spClass.visibility = View.GONE
            // With no stored class data, classId stays 0 and the subject request is still made
            // with class id 0.
            if (userPref.classData != null) classId = userPref.classData.Id
            getSubjects(classId, mode)
        }

        return mViewBinding.root
    }

    // to show custom progress dialog
    fun showCustomProgressDialog(canCancel: Boolean) {
        // Each call creates a new dialog and replaces the field, so hideCustomProgressDialog
        // dismisses only the most recent one.
        customProgressDialog = CustomProgressDialog(requireContext())
        customProgressDialog.show()
        customProgressDialog.setCancelable(canCancel)
    }

    // to hide custom progress dialog
    fun hideCustomProgressDialog() {
        // The isInitialized check lets this run before any dialog has been created without
        // throwing.
        if (::customProgressDialog.isInitialized && customProgressDialog.isShowing) customProgressDialog.dismiss()
    }

    /**
     * Builds all three spinner adapters, sets the header text by role, attaches the listeners and
     * preselects a learning mode.
     */
    private fun setSelectedClassIndex() {
        classes = ArrayList()
        classes.add(DropDownModel(-1, "Select Class"))
        classAdapter = DropDownAdapter(context, R.layout.row_spinner, classes)

        subjects = ArrayList()
        subjects.add(DropDownModel(-1, "Select Subject"))
        subjectAdapter= DropDownAdapter(context, R.layout.row_spinner, subjects)

        mViewBinding.spClass.adapter = classAdapter
        mViewBinding.spSubject.adapter = subjectAdapter

        learnigModeList = ArrayList()
        val strs = arrayOf("Privately", "With class")
        var i = 0
        // Pre-increment numbers the modes 1 and 2; the insert at index 0 then moves them to
        // positions 1 and 2.
        for (s in strs) learnigModeList.add(DropDownModel(++i, s))
        learnigModeList.add(
            0,
            DropDownModel(-1, "Select learning mode")
        )
        learningModeAdapter = DropDownAdapter(context, R.layout.row_spinner, learnigModeList)
        mViewBinding.spLearningMode.adapter = learningModeAdapter

        mViewBinding.txtHeader.text = when(userData.roleTitle) {
            "Parent" -> "Add to my Learning"
            else -> "Assign Material"
        }
        attachClickListener()
        // Position 2 is "With class", so learningModeId starts at 2 once the listener fires, which
        // sends the private flag as false.
        mViewBinding.spLearningMode.setSelection(2)
    }

    private fun showMessage(title: String, message: String){
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(title)
        builder.setMessage(message)
        builder.setPositiveButton("OK") { dialog, _ -> dialog.cancel() }
        val alertDialog = builder.create()
        alertDialog.show()
    }

    private fun attachClickListener() {
        mViewBinding.sendMsgBtn.setOnClickListener {
            // The material is posted only when all three ids are non-zero.
            if (isValid()) shareMaterialWithClass()
        }
            mViewBinding.spClass.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(parent: AdapterView<*>?) {
                }

                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // The spinner reports positions only within the adapter's list, which the
                    // non-null assertion relies on.
                    val item = classAdapter.getItem(position)!!
                    if (item.id == -1) {
                        classId = 0
                        className = ""
                    } else {
                        classId = item.id
                        className = item.text
                        // Only a real class starts a subject reload; going back to the placeholder
                        // just clears classId and className.
                        getSubjects(classId, mode)
                    }
                }
            }

        mViewBinding.spSubject.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(parent: AdapterView<*>?) {
                }

                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // Same placeholder rule as the class spinner: id -1 maps to subjectId 0, which
                    // isValid rejects.
                    val item = subjectAdapter.getItem(position)!!
                    if (item.id == -1) {
                        subjectId = 0
                        subjectName = ""
                    } else {
                        subjectId = item.id
                        subjectName = item.text
                    }
                }
            }

        mViewBinding.spLearningMode.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(parent: AdapterView<*>?) {
                }

                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // learningModeId ends up 1 for "Privately", 2 for "With class", and 0 for the
                    // placeholder.
                    val item = learningModeAdapter.getItem(position)!!
                    if (item.id == -1) {
                        learningModeId = 0
                        learningModeName = ""
                    } else {
                        learningModeId = item.id
                        learningModeName = item.text
                    }
                }
            }
    }

    /**
     * Checks run in order class, subject, learning mode, and only the first missing choice is
     * reported in a dialog.
     */
    private fun isValid(): Boolean {
        return when {
            classId == 0 -> {
                showMessage(getString(R.string.str_pls_fix_error), "Please select class")
                false
            }
            subjectId == 0 -> {
                showMessage(getString(R.string.str_pls_fix_error), "Please select subject")
                false
            }
            learningModeId == 0 -> {
                showMessage(getString(R.string.str_pls_fix_error), "Please select learning mode")
                false
            }
            else -> true
        }
    }

    // named apart from the getter of the classes property
    fun getClasses_2(){
        // The dialog cannot be cancelled, and every callback of both requests hides it.
        showCustomProgressDialog(false)
        if(role=="Admin"){
            // An Admin gets every class of the school and academic year, while a Teacher gets only
            // the classes linked to their userId.
            baseService.getClasses(userData.schoolId,userData.academicyearId).enqueue(object: Callback<ClassBean>{
                override fun onResponse(call: Call<ClassBean>, response: Response<ClassBean>) {
                    // Resetting to the single placeholder first keeps a reload from duplicating
                    // rows.
                    classes.clear()
                    classes.add(DropDownModel(-1, "Select Class"))
                    response.body()?.let {
                        // Only rcode 100 is treated as success; any other code, or a null rcode,
                        // shows the toast instead.
                        if (it.rcode != null && it.rcode == 100) {
                            classes.addAll(
                                it.data.map { data ->
                                    DropDownModel(data.Id, data.Name)
                                }
                            )
                            classAdapter.notifyDataSetChanged()
                        } else {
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
        }else if(role=="Teacher"){
            // Same handling as the Admin request above, but it also passes the userId.
            teacherService.GetMyClasses(userData.schoolId, userData.academicyearId, userData.userId)
                .enqueue(object : Callback<ClassBean> {
                    override fun onResponse(call: Call<ClassBean>, response: Response<ClassBean>) {
                        classes.clear()
                        classes.add(DropDownModel(-1, "Select Class"))
                        // As in the Admin branch, a null body is skipped and a non-100 rcode
                        // shows a toast.
                        response.body()?.let {
                            if (it.rcode != null && it.rcode == 100) {
                                classes.addAll(
                                    it.data.map { data ->
                                        DropDownModel(data.Id, data.Name)
                                    }
                                )
                                classAdapter.notifyDataSetChanged()
                            } else {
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
    }

    fun getSubjects(classid: Int, mode: String?){
        showCustomProgressDialog(false)
        // Admin and Teacher get subjects from the exam service, and every other role goes through
        // the student service.
        if(userData.roleTitle =="Admin" || userData.roleTitle =="Teacher"){
            // Only the subjects part of the response is read; each subject becomes a row with its
            // Id and Name.
            examService.getSubjectsAndExams(classid, userData.userId, mode, userData.schoolId, userData.academicyearId).enqueue(object: Callback<SubjectExamBean>{
                override fun onResponse(call: Call<SubjectExamBean>, response: Response<SubjectExamBean>) {
                    val responseData = response.body()
                    subjects.clear()
                    subjects.add(DropDownModel(-1,"Select Subject"))
                    // Clearing the chosen subject and moving the spinner to the placeholder stops
                    // a subject of the previous class from being sent with the new class.
                    subjectId = 0
                    subjectName = ""
                    mViewBinding.spSubject.setSelection(0)
                    responseData?.let { data ->
                        if (data.rcode != null && data.rcode == 100) {
                            subjects.addAll(
                                data.subjects.map {subject ->
                                    DropDownModel(subject.Id, subject.Name)
                                }
                            )
                            subjectAdapter.notifyDataSetChanged()
                        } else {
                            Utility.showToast(context, "Unable to load subjects. Please try again.")
                        }
                    }
                    subjectAdapter.notifyDataSetChanged()
                    hideCustomProgressDialog()
                }

                override fun onFailure(call: Call<SubjectExamBean>, t: Throwable) {
                    Utility.showToast(context, "Unable to load subjects. Please try again.")
                    hideCustomProgressDialog()
                }
            })
        }else{ //For parent
            // Used for the Parent flow in onCreateView, with the class taken from preferences.
            studentService.getSubjectsForParent(classid, mode, userData.schoolId, userData.academicyearId
            ).enqueue(object: Callback<SubjectExamBean>{
                override fun onResponse(call: Call<SubjectExamBean>, response: Response<SubjectExamBean>) {
                    val responseData = response.body()
                    subjects.clear()
                    subjects.add(DropDownModel(-1 ,"Select Subject"))

                    responseData?.let { data ->
                        if (data.rcode != null && data.rcode == 100) {
                            subjects.addAll(
                                data.subjects.map {subject ->
                                    DropDownModel(subject.Id, subject.Name)
                                }
                            )
                            // The subject spinner is made visible only here, on a successful
                            // parent load.
                            mViewBinding.spSubject.visibility = View.VISIBLE
                            subjectAdapter.notifyDataSetChanged()
                        } else {
                            Utility.showToast(context, "Unable to load subjects. Please try again.")
                        }
                    } ?: Utility.showToast(context, "Unable to load subjects. Please try again.")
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

    private fun displayErrorMsg(errorMsg: Int){
        Utility.showToast(mContext!!, errorMsg)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // The sheet view exists only once the dialog is shown, so the expanded state is forced in
        // the show listener.
        dialog.setOnShowListener { dialogInterface ->
            val d = dialogInterface as BottomSheetDialog

            val bottomSheet = d.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            val behaviour = BottomSheetBehavior.from(bottomSheet!!)
            // Expanding opens the sheet at full height instead of its collapsed peek height.
            behaviour.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    override fun onStart() {
        super.onStart()
        val dm = resources.displayMetrics
        val width = dm.widthPixels
        // Runs on every start, setting the window to the full screen width and the full parent
        // height.
        dialog?.window?.setLayout(width, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    interface MaterialShareWithNavigator{
        fun onRefreshData()
    }

    companion object {
        /**
         * Stores the id under the key that readArgument reads in onCreate.
         */
        fun newInstance(id: Int): BSMaterialShareWithClass{
            val bsmswc = BSMaterialShareWithClass()
            val args = Bundle()
            args.putInt("ARG_MATERIAL_ID", id)
            bsmswc.arguments = args
            return bsmswc
        }

    }


    // this function share the material with class/individual
    private fun shareMaterialWithClass() {
        // learningModeId 1 ("Privately") sends true and 2 ("With class") sends false; the user's
        // studentId is also sent.
        iService.assignMaterialToClass(userData.userId, userData.schoolId, userData.academicyearId, materialId, classId, subjectId, learningModeId == 1,userData.studentId).enqueue(object:Callback<Bean>{
            override fun onResponse(call: Call<Bean>, response: Response<Bean>) {
                // The response can arrive after the sheet has left its activity, and
                // requireContext would then throw.
                if (!isAdded) return
                // An error status shows a toast and keeps the sheet open; any other response
                // shows the returned message, refreshes and dismisses.
                if (!response.isSuccessful) {
                    Utility.showToast(requireContext(), "Could not assign material. Please try again")
                    return
                }
                // Shows the server's message from the body, which can be null.
                Utility.showToast(requireContext(), response.body()?.msg)
                mListener?.onRefreshData()
                dismiss()
            }

            override fun onFailure(call: Call<Bean>, t: Throwable) {
                // failed to assign material to class/individual
            }
        })
    }

  
    // Reading if there is any argument coming from other fragment/activity
    private fun readArgument(){
        // With no arguments, or without the key, materialId keeps its default of 0.
        if (arguments != null) {
            if (requireArguments().containsKey("ARG_MATERIAL_ID")) {
                materialId = requireArguments().getInt("ARG_MATERIAL_ID")
            }
        }
    }

    /**
     * Clicks are handled by the lambda set in attachClickListener, so this interface method has no
     * work.
     */
    override fun onClick(view: View) {}
}
