/*
 * Shows a bottom sheet that assigns one question, whose id comes in through newInstance, to a
 * class, a subject and a learning mode chosen in spinners; for the Parent role the class comes
 * from the stored class data instead. onCreate reads the id, builds the REST services and caches
 * the user and role, and onCreateView then fills each spinner with a placeholder row of id -1
 * before loading classes or subjects for that role. The spinner listeners copy the picked ids into
 * classId, subjectId and learningModeId, where 0 means nothing is picked. isValid checks those
 * three before shareQueWithClass sends the assignment, and a successful reply tells mListener to
 * refresh and closes the sheet.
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
 * Key for the question id in the arguments Bundle; newInstance and readArgument spell out the same
 * text themselves, so changing only this value does not change the key they use.
 */
private const val ARG_QUESTION_ID = "ARG_QUESTION_ID"

class BSQueShareWithClass : BottomSheetDialogFragment(), View.OnClickListener {

    lateinit var mViewBinding: FragmentQueShareWithClassBinding

    lateinit var baseService: BaseService
    lateinit var teacherService: TeacherService
    lateinit var studentService: StudentService
    lateinit var iService: IService
    lateinit var examService: ExamService
    /**
     * Stays 0 when the arguments carry no question id.
     */
    private var queId: Int = 0
    /**
     * Set in onCreate from the stored user; onCreateView and getClasses read it, so they depend on
     * onCreate having run first.
     */
    private lateinit var role: String
    private lateinit var userData: UserModel
    var schoolData: SchoolDetailModel? = null

    /**
     * Set by the caller after newInstance; while it is null a successful assignment only closes
     * the sheet.
     */
    var mListener: QueShareWithNavigator? = null
    var mContext: Context? = null

    /**
     * 0 means no class is picked; the placeholder row resets it to 0 and isValid rejects that
     * value.
     */
    var classId: Int = 0
    var className: String = ""
    var subjectId: Int = 0
    var subjectName: String? = null
    var audience: String? = null
    var activityType: String? = null
    var activityTypeId: Int = 0
    /**
     * "assigned" for Teacher and "all" for every other role; both subject loaders pass it on to
     * the server unchanged.
     */
    var mode: String? = null

    lateinit var userPref: UserPreference
    lateinit var classes: ArrayList<DropDownModel>
    lateinit var subjects: ArrayList<DropDownModel>
    lateinit var learnigModeList: ArrayList<DropDownModel>
    /**
     * 1 is "Privately", 2 is "With class" and 0 is the placeholder; shareQueWithClass sends only
     * whether the value equals 1.
     */
    var learningModeId: Int = 0
    var learningModeName: String? = null
    private lateinit var customProgressDialog: CustomProgressDialog
    lateinit var classAdapter: DropDownAdapter
    lateinit var subjectAdapter: DropDownAdapter
    lateinit var learningModeAdapter: DropDownAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = activity
        readArgument()

        // Each DataRepo builds a client for one service interface; all five are ready before
        // onCreateView can start any request.
        baseService = DataRepo(BaseService::class.java, context).service
        teacherService = DataRepo(TeacherService::class.java, context).service
        studentService = DataRepo(StudentService::class.java, context).service
        examService = DataRepo(ExamService::class.java, context).service
        iService = DataRepo(IService::class.java, context).service
        userPref = UserPreference.getInstance(mContext)

        schoolData = userPref.schoolData
        userData = userPref.userData
        role = userData.roleTitle
        // Reads roleTitle directly, which has the same value as role, set just above.
        mode = if (userData.roleTitle == "Teacher") "assigned" else "all"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mViewBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_que_share_with_class, container, false
        )

        // Must run before the role branch below, because getClasses and getSubjects clear and
        // refill the lists and notify the adapters that this call creates.
        setSelectedClassIndex()

        // Roles other than Admin, Teacher and Parent load nothing, so the class spinner keeps only
        // its placeholder and isValid stops at "Please select class".
        when (role) {
            "Admin", "Teacher" -> {
                mViewBinding.spClass.visibility = View.VISIBLE
                getClasses()
            }
            "Parent" -> {
                mViewBinding.spClass.visibility = View.GONE
                // With no stored class data, classId keeps its current value, which is 0 on first
                // creation, and subjects are requested for that id.
                classId = if (userPref.classData != null) {
                    userPref.classData.Id
                } else {
                    classId
                }
                getSubjects(classId, mode)
            }
        }

        mViewBinding.txtHeader.text = when (userData.roleTitle) {
            "Parent" -> "Add to my practice"
            else -> "Assign Question"
        }


        return mViewBinding.root
    }


    /**
     * Each call creates a new dialog and overwrites the field, so hideCustomProgressDialog
     * dismisses only the most recent one.
     */
    fun showCustomProgressDialog(canCancel: Boolean) {
        customProgressDialog = CustomProgressDialog(this.requireContext())
        customProgressDialog.show()
        customProgressDialog.setCancelable(canCancel)
    }

    fun hideCustomProgressDialog() {
        // The isInitialized check is needed because a callback may call this before any dialog has
        // been created.
        if (::customProgressDialog.isInitialized && customProgressDialog.isShowing) {
            customProgressDialog.dismiss()
        }
    }

    private fun setSelectedClassIndex() {
        classes = arrayListOf()
        classes.add(DropDownModel(-1, "Select Class"))
        classAdapter = DropDownAdapter(context, R.layout.row_spinner, classes)
        mViewBinding.spClass.adapter = classAdapter

        subjects = arrayListOf()
        subjects.add(DropDownModel(-1, "Select Subject"))
        subjectAdapter = DropDownAdapter(context, R.layout.row_spinner, subjects)
        mViewBinding.spSubject.adapter = subjectAdapter

        learnigModeList = arrayListOf()
        // The counter gives "Privately" id 1 and "With class" id 2; the placeholder is then
        // inserted at index 0, giving rows [-1 placeholder, 1 Privately, 2 With class].
        var i = 0
        arrayOf("Privately", "With class").forEach {
            i++
            learnigModeList.add(DropDownModel(i, it))
        }
        learnigModeList.add(0, DropDownModel(-1, "Select learning mode"))
        learningModeAdapter = DropDownAdapter(context, R.layout.row_spinner, learnigModeList)
        mViewBinding.spLearningMode.adapter = learningModeAdapter

        // Listeners are attached before setSelection(2) preselects "With class", so the
        // learning-mode listener records id 2 when the spinner reports that selection.
        attachClickListener()
        mViewBinding.spLearningMode.setSelection(2)

    }

    /**
     * The OK button has an empty handler; pressing it only closes the dialog.
     */
    private fun showMessage(title: String, message: String) {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(title)
        builder.setMessage(message)
        builder.setPositiveButton("OK") { _, _ -> }
        val alertDialog = builder.create()
        alertDialog.show()
    }

    private fun attachClickListener() {
        mViewBinding.sendMsgBtn.setOnClickListener {
            // Nothing is sent unless isValid passes; a failed check shows its message and leaves
            // the sheet open.
            if (isValid()) {
                shareQueWithClass()
            }
        }

        mViewBinding.spClass.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The placeholder row clears the class, while any real class triggers a new
                // subject load for that class id.
                val item = classAdapter.getItem(position)!!
                if (item.id == -1) {
                    classId = 0
                    className = ""
                } else {
                    classId = item.id
                    className = item.text
                    // For Admin and Teacher, the subject reply resets subjectId to 0 and moves the
                    // subject spinner back to its placeholder, so a subject from the previous
                    // class cannot be sent.
                    getSubjects(classId, mode)
                }
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {
            }

        }

        mViewBinding.spSubject.onItemSelectedListener = object: AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The placeholder row stores an empty name and id 0, which isValid treats as no
                // subject.
                val item = subjectAdapter.getItem(position)!!
                if (item.id == -1) {
                    subjectId = 0
                    subjectName = ""
                } else {
                    subjectId = item.id
                    subjectName = item.text
                }
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {
            }

        }

        mViewBinding.spLearningMode.onItemSelectedListener = object: AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, p3: Long) {
                // Picking the placeholder sets learningModeId to 0; for example, row 1 gives id 1,
                // which is sent as true.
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
     * Checks run in the order class, subject, learning mode, and only the first problem is shown;
     * for example, with a class picked and no subject the message is "Please select subject".
     */
    private fun isValid(): Boolean {
        if (classId == 0) {
            showMessage(getString(R.string.str_pls_fix_error), "Please select class")
        } else if (subjectId == 0) {
            showMessage(getString(R.string.str_pls_fix_error), "Please select subject")
        } else if (learningModeId == 0){
            showMessage(getString(R.string.str_pls_fix_error), "Please select learning mode")
        } else {
            return true
        }
        return false
    }

    /**
     * Admin gets all classes of the school and academic year, while Teacher gets only the classes
     * linked to their own user id.
     */
    fun getClasses() {
        showCustomProgressDialog(false)
        if (role == "Admin") {
            baseService.getClasses(userData.schoolId, userData.academicyearId)
                .enqueue(object : Callback<ClassBean> {
                    override fun onFailure(call: Call<ClassBean>, t: Throwable) {
                        Utility.showToast(context, "Could not load class. Please try again")
                        hideCustomProgressDialog()
                    }

                    override fun onResponse(
                        call: Call<ClassBean>,
                        response: Response<ClassBean>
                    ) {
                        // The list is rebuilt from the placeholder on every reply, so loading
                        // again does not duplicate rows.
                        classes.clear()
                        classes.add(DropDownModel(-1, "Select Class"))
                        val body = response.body()
                        if (body != null) {
                            // A null body shows no toast and leaves only the placeholder in the
                            // list.
                            if (body.rcode == 100) {
                                classes.addAll(body.data.map { DropDownModel(it.Id, it.Name) })
                                classAdapter.notifyDataSetChanged()
                            } else {
                                Utility.showToast(context, "Could not load class. Please try again")
                            }
                        }
                        hideCustomProgressDialog()
                    }
                })
        } else if (role == "Teacher") {
            teacherService.GetMyClasses(userData.schoolId, userData.academicyearId, userData.userId)
                .enqueue(object : Callback<ClassBean> {
                    override fun onFailure(call: Call<ClassBean>, t: Throwable) {
                        Utility.showToast(context, "Could not load class. Please try again")
                        hideCustomProgressDialog()
                    }

                    override fun onResponse(
                        call: Call<ClassBean>,
                        response: Response<ClassBean>
                    ) {
                        classes.clear()
                        classes.add(DropDownModel(-1, "Select Class"))
                        val body = response.body()
                        // For Teacher, a null body or any rcode other than 100 silently leaves
                        // only the placeholder row.
                        if (body != null && body.rcode != null && body.rcode == 100) {
                            classes.addAll(body.data.map { DropDownModel(it.Id, it.Name) })
                            classAdapter.notifyDataSetChanged()
                        }
                        hideCustomProgressDialog()
                    }
                })
        }
    }

    /**
     * Admin and Teacher load through the exam service with their user id and mode; every other
     * role uses the student service, which takes no user id.
     */
    fun getSubjects(classId: Int, mode: String?) {
        showCustomProgressDialog(false)
        if (userData.roleTitle == "Admin" || userData.roleTitle == "Teacher") {
            examService.getSubjectsAndExams(
                classId, userData.userId,
                mode, userData.schoolId, userData.academicyearId
            ).enqueue(object : Callback<SubjectExamBean> {
                override fun onFailure(call: Call<SubjectExamBean>, t: Throwable) {
                    Utility.showToast(context, "Unable to load subjects. Please try again.")
                    hideCustomProgressDialog()
                }

                override fun onResponse(call: Call<SubjectExamBean>, response: Response<SubjectExamBean>) {
                    val body = response.body()
                    subjects.clear()
                    subjects.add(DropDownModel(-1, "Select Subject"))
                    // Resets the subject before refilling, because the old subject id may not
                    // belong to the newly picked class.
                    subjectId = 0
                    subjectName = ""
                    if (body != null) {
                        if (body.rcode == 100) {
                            subjects.addAll(body.subjects.map { DropDownModel(it.Id, it.Name) })
                        } else {
                            Utility.showToast(context, "Unable to load subjects. Please try again.")
                        }
                    }
                    subjectAdapter.notifyDataSetChanged()
                    // Moves the spinner back to the placeholder row so the display matches the
                    // reset subjectId.
                    mViewBinding.spSubject.setSelection(0)
                    hideCustomProgressDialog()
                }

            })
        } else {
            studentService.getSubjectsForParent(classId, mode, userData.schoolId, userData.academicyearId)
                .enqueue(object : Callback<SubjectExamBean> {
                    override fun onFailure(call: Call<SubjectExamBean>, t: Throwable) {
                        Utility.showToast(context, "Unable to load subjects. Please try again.")
                        hideCustomProgressDialog()
                    }

                    override fun onResponse(call: Call<SubjectExamBean>, response: Response<SubjectExamBean>) {
                        val body = response.body()
                        subjects.clear()
                        subjects.add(DropDownModel(-1, "Select Subject"))
                        // Only a successful reply makes the subject spinner visible; otherwise a
                        // toast is shown and the list keeps only the placeholder.
                        if (body != null && body.rcode == 100) {
                            subjects.addAll(body.subjects.map { DropDownModel(it.Id, it.Name) })
                            mViewBinding.spSubject.visibility = View.VISIBLE
                            subjectAdapter.notifyDataSetChanged()
                        } else {
                            Utility.showToast(context, "Unable to load subjects. Please try again.")
                        }
                        subjectAdapter.notifyDataSetChanged()
                        hideCustomProgressDialog()
                    }

                })
        }
    }

    private fun displayErrorMsg(errorMsg: Int) {
        Utility.showToast(mContext!!, errorMsg)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // When the sheet is shown, its design_bottom_sheet frame is forced to the expanded state
        // so the whole form is visible; the !! throws if that frame is absent.
        dialog.setOnShowListener { dialogInterface ->
            val d = dialogInterface as BottomSheetDialog
            val bottomSheet = d.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
            val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        return dialog
    }

    override fun onStart() {
        super.onStart()
        // Stretches the dialog window to the full screen width and to match-parent height.
        val width = resources.displayMetrics.widthPixels
        dialog?.window?.setLayout(width, FrameLayout.LayoutParams.MATCH_PARENT)
    }

    private fun shareQueWithClass() {
        // Sends the user, question, class, subject and student ids, with a flag that is true only
        // when "Privately" (id 1) is picked.
        iService.assignQuestionToClass(
            userData.userId, queId, classId, subjectId,
            userData.studentId, learningModeId == 1
        ).enqueue(object : Callback<Bean> {
            // A network failure leaves the sheet open and shows nothing.
            override fun onFailure(call: Call<Bean>, t: Throwable) {

            }

            // An error status shows a toast and keeps the sheet open. Any other response is
            // treated as done: the listener is refreshed and the sheet dismissed even when the
            // body is null or reports an error, in which case the toast text is null.
            override fun onResponse(call: Call<Bean>, response: Response<Bean>) {
                // Returns early when the sheet was closed before the reply arrived, because
                // requireContext and dismiss need an attached fragment.
                if (!isAdded) return
                if (!response.isSuccessful) {
                    Utility.showToast(requireContext(), "Could not assign question. Please try again")
                    return
                }
                Utility.showToast(requireContext(), response.body()?.msg)
                mListener?.onRefreshData()
                dismiss()
            }
        })
    }

    private fun readArgument() {
        val bundle = arguments
        // Leaves queId at 0 when there are no arguments or the key is absent.
        if (bundle != null && bundle!!.containsKey("ARG_QUESTION_ID")) {
            queId = bundle!!.getInt("ARG_QUESTION_ID")
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onClick(view: View) {

    }

    companion object {

        /**
         * Puts the id into the arguments Bundle so it survives re-creation of the fragment and is
         * read back in onCreate.
         */
        fun newInstance(id: Int): BSQueShareWithClass {
            val fragment = BSQueShareWithClass()
            val args = Bundle()
            args.putInt("ARG_QUESTION_ID", id)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Notified after a question has been assigned.
     */
    interface QueShareWithNavigator {
        fun onRefreshData()
    }
}
