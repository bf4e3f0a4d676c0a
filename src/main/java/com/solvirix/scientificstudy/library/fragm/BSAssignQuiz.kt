/*
 * Shows a bottom sheet where the signed-in user picks a class, a subject and a learning mode, then
 * assigns the collection whose id came in the fragment arguments. onCreate reads that id, builds
 * the REST services and loads the user and role from UserPreference. onCreateView fills the three
 * spinners with placeholder rows and, by role, starts loading classes (Admin, Teacher) or subjects
 * (Parent). Spinner listeners copy the chosen ids into fields, and choosing a class reloads the
 * subjects. The send button checks those fields with isValid, posts them through iService, and on
 * success notifies mListener and closes the sheet.
 */
package com.solvirix.scientificstudy.library.fragm

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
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

import okhttp3.MultipartBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Holds the same key string that newInstance and readArgument write and read as a literal.
 */
private const val ARG_QUESTION_ID = "ARG_QUESTION_ID"

/**
 * The role strings "Admin", "Teacher" and "Parent" decide which services are called and which
 * spinners are shown; any other role loads neither classes nor subjects when the view is created.
 */
class BSAssignQuiz : BottomSheetDialogFragment(), View.OnClickListener {
    lateinit var mViewBinding:FragmentQueShareWithClassBinding

    var schoolData: SchoolDetailModel? = null
    lateinit var userPref: UserPreference

    lateinit var classAdapter: DropDownAdapter
    lateinit var subjectAdapter: DropDownAdapter
    lateinit var learningModeAdapter: DropDownAdapter
    /**
     * After setup and after every completed load, each of these lists has a placeholder with id -1
     * at index 0, so position 0 means nothing chosen.
     */
    lateinit var classeList: ArrayList<DropDownModel>
    lateinit var subjectsList: ArrayList<DropDownModel>
    lateinit var learnigModeList: ArrayList<DropDownModel>
    /**
     * 0 means no mode chosen; 1 is Privately and 2 is With class, matching the ids built in
     * setSelectedClassIndex.
     */
    var learningModeId = 0
    var learningModeName:String? = null
    var className:String = ""
    /**
     * classId and subjectId stay 0 until a real row is picked, and isValid treats 0 as missing.
     */
    var classId = 0
    var subjectId = 0
    /**
     * Id of the collection to assign, taken from the arguments in readArgument; it stays 0 if the
     * key is absent.
     */
    private var collectionId = 0
    var mContext: Context? = null
    var activityType:String? = null
    var activityTypeId= 0
    var subjectName:String? = null
    var audience:String? = null
    /**
     * Filter sent with subject requests: "assigned" for teachers and "all" for everyone else.
     */
    var mode:String? = null
    lateinit var baseService: BaseService
    lateinit var teacherService: TeacherService
    lateinit var studentService: StudentService
    lateinit var examService: ExamService
    lateinit var iService: IService
    private lateinit var customProgressDialog: CustomProgressDialog
    private lateinit var userData: UserModel
    private lateinit var role:String
    /**
     * Told to refresh after a successful assignment; if it is left null, nothing is notified.
     */
    var mListener: QuizShareWithNavigator? = null

    companion object {
        /**
         * Stores the id under the key that readArgument later looks up, so the value travels in
         * the arguments bundle and is still there if the fragment is recreated.
         */
        fun newInstance(id: Int): BSAssignQuiz {
            val myFragment = BSAssignQuiz()

            val args = Bundle()
            args.putInt("ARG_QUESTION_ID", id)
            myFragment.setArguments(args)


            return myFragment
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // mContext is taken from the hosting activity here and used later by displayErrorMsg.
        mContext = activity
        readArgument()

        // Each service is built once here and reused by the loaders and by shareQueWithClass.
        baseService = (DataRepo(BaseService::class.java, context).service as BaseService)
        teacherService = (DataRepo(TeacherService::class.java, context).service as TeacherService)
        studentService = (DataRepo(StudentService::class.java, context).service as StudentService)
        examService = (DataRepo(ExamService::class.java, context).service as ExamService)
        iService = (DataRepo(IService::class.java, context).service as IService)
        userPref = UserPreference.getInstance(mContext)
        schoolData = userPref.schoolData
        userData = userPref.userData
        role = userData.roleTitle
        mode = if (userData.roleTitle == "Teacher") "assigned" else "all"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mViewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_que_share_with_class, container, false)
        when(userData.roleTitle) {
            "Parent" -> {
                mViewBinding.txtHeader.text = "Add to my practice"
            }
            else -> {
                mViewBinding.txtHeader.text = "Assign Quiz"
            }
        }
        // Must run before the role branch below, because it creates the lists and adapters that
        // getClasses and getSubjects clear and refill, and it installs the spinner listeners.
        setSelectedClassIndex()
        when(role) {
            "Admin", "Teacher" -> {
                mViewBinding.spClass.visibility = View.VISIBLE
                getClasses()
            }
            "Parent" -> {
                mViewBinding.spClass.visibility = View.GONE
                // A parent has no class spinner, so the class comes from the stored class data;
                // without that data, classId stays 0 and subjects are requested for class 0.
                if (userPref.classData != null) {
                    classId = userPref.classData.Id
                }
                getSubjects(classId, mode)
            }
        }


        return mViewBinding.root
    }

    fun showCustomProgressDialog(canCancel: Boolean) {

        // A new dialog is created on each call, so hideCustomProgressDialog only reaches the one
        // created last.
        customProgressDialog = CustomProgressDialog(requireContext())
        customProgressDialog.show()
        customProgressDialog.setCancelable(canCancel)

    }

    fun hideCustomProgressDialog() {
        // The check avoids reading the lateinit field before any dialog has been shown.
        if (this::customProgressDialog.isInitialized) {
            if (customProgressDialog.isShowing) customProgressDialog.dismiss()
        }
    }

    private fun setSelectedClassIndex() {
        classeList = ArrayList<DropDownModel>()
        classeList.add(DropDownModel(-1, "Select Class"))
        classAdapter =
            DropDownAdapter(context, R.layout.row_spinner, classeList)

        subjectsList = ArrayList<DropDownModel>()
        subjectsList.add(DropDownModel(-1, "Select Subject"))
        subjectAdapter =
            DropDownAdapter(context, R.layout.row_spinner, subjectsList)
        mViewBinding.spClass.setAdapter(classAdapter)
        mViewBinding.spSubject.setAdapter(subjectAdapter)

        learnigModeList = ArrayList<DropDownModel>()
        // Ids are numbered from 1 in array order: Privately gets 1 and With class gets 2.
        val myArray = arrayOf<String>("Privately", "With class")
        var id = 0
        myArray.forEach {
            id += 1
            learnigModeList.add(DropDownModel(id, it))
        }

        // Inserting the placeholder at index 0 gives [-1 Select, 1 Privately, 2 With class], so
        // spinner position 2 is With class.
        learnigModeList.add(0, DropDownModel(-1, "Select learning mode"))
        learningModeAdapter =
            DropDownAdapter(context, R.layout.row_spinner, learnigModeList)

        mViewBinding.spLearningMode.setAdapter(learningModeAdapter)

        // Listeners are installed before the preselection below, so that selection reaches the
        // mode listener and learningModeId becomes 2.
        attachClickListener()

        // Preselects With class, so shareQueWithClass sends the private flag as false unless the
        // user switches to Privately.
        mViewBinding.spLearningMode.setSelection(2)
    }

    private fun showMessage(title: String, message: String) {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(title)
        builder.setMessage(message)
        builder.setPositiveButton("OK", DialogInterface.OnClickListener { dialog, id -> dialog.cancel() })
        val alert11 = builder.create()
        alert11.show()
    }

    private fun attachClickListener() {
        mViewBinding.sendMsgBtn.setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(v: View) {
                    // Nothing is sent unless a class, a subject and a mode are all chosen.
                    if (isValid()) {
                        shareQueWithClass()
                    }
                }
            }
        )

        mViewBinding.spClass.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                adapterView: AdapterView<*>?,
                view: View?,
                i: Int,
                l: Long
            ) {
                val model: DropDownModel = classAdapter.getItem(i) as DropDownModel
                // Choosing the placeholder clears only the class; the subject fields keep their
                // last values.
                if (model.id == -1) {
                    classId = 0
                    className = ""
                }
                else {
                    classId = model.id
                    className = model.text
                    // Clearing the subject first means isValid fails until a subject from the new
                    // list is chosen. For example, switching from class id 5 to class id 7 sets
                    // subjectId to 0 and requests the subjects for 7.
                    subjectId = 0
                    subjectName = ""
                    mViewBinding.spSubject.setSelection(0)
                    getSubjects(classId, mode)
                }
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {
            }
        })
        mViewBinding.spSubject.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                adapterView: AdapterView<*>?,
                view: View?,
                i: Int,
                l: Long
            ) {
                val model: DropDownModel = subjectAdapter.getItem(i) as DropDownModel
                if (model.id == -1) {
                    subjectId = 0
                    subjectName = ""
                }
                else {
                    subjectId = model.id
                    subjectName = model.text
                }
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {
            }
        })
        mViewBinding.spLearningMode.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                adapterView: AdapterView<*>?,
                view: View?,
                i: Int,
                l: Long
            ) {
                val model: DropDownModel = learningModeAdapter.getItem(i) as DropDownModel
                // The placeholder maps to 0, which isValid reports as a missing learning mode.
                if (model.id == -1) {
                    learningModeId = 0
                    learningModeName = ""
                }
                else {
                    learningModeId = model.id
                    learningModeName = model.text
                }
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {
            }
        })
    }

    private fun isValid(): Boolean {
        // The checks run in the order class, subject, mode, and only the first missing one is
        // shown in a dialog.
        return if (classId == 0) {
            showMessage(getString(R.string.str_pls_fix_error), "Please select class")
            false
        }
        else if(subjectId == 0) {
            showMessage(getString(R.string.str_pls_fix_error), "Please select subject")
            false
        }
        else if(learningModeId == 0) {
            showMessage(getString(R.string.str_pls_fix_error), "Please select learning mode")
            false
        }
        else
            true
    }

    fun getClasses() {

        showCustomProgressDialog(false)
        // Admin gets every class for the school and academic year, while Teacher gets only the
        // classes requested with the user's own id.
        when(role) {
            "Admin" -> {
                baseService.getClasses(userData.schoolId, userData.academicyearId)
                    .enqueue(object : Callback<ClassBean> {
                        override fun onResponse(
                            call: Call<ClassBean>,
                            response: Response<ClassBean>
                        ) {
                            // The list is cleared first so that a reload does not duplicate rows;
                            // rcode 100 is the only code treated as success.
                            classeList.clear()
                            val classBean = response.body()
                            if (classBean != null) {
                                if (classBean.rcode == 100) {
                                    this@BSAssignQuiz.classeList.addAll(classBean.data.map {
                                        DropDownModel(
                                            it.Id,
                                            it.Name
                                        )
                                    })
                                    classAdapter.notifyDataSetChanged()
                                }
                                else
                                    Utility.showToast(context, "Could not load class. Please try again")
                            }
                            // The placeholder is re-added at index 0 after the data, whatever the
                            // body held, so position 0 stays Select Class.
                            classeList.add(0, DropDownModel(-1, "Select Class"))
                            hideCustomProgressDialog()

                        }

                        override fun onFailure(
                            call: Call<ClassBean>,
                            t: Throwable
                        ) {
                            // A network failure leaves the list untouched, so it keeps the rows it
                            // had before the call.
                            Utility.showToast(context, "Could not load class. Please try again")
                            hideCustomProgressDialog()
                        }
                    })
            }
            "Teacher" -> {
                teacherService.GetMyClasses(userData.schoolId, userData.academicyearId, userData.userId).enqueue(object : Callback<ClassBean> {
                    override fun onResponse(call: Call<ClassBean>, response: Response<ClassBean>) {
                        classeList.clear()
                        // A response with no body shows the same toast used for Admin.
                        val classbean = response.body()
                        if (classbean != null && classbean.rcode == 100) {
                            this@BSAssignQuiz.classeList.addAll(classbean.data.map {
                                DropDownModel(
                                    it.Id,
                                    it.Name
                                )
                            })
                            classAdapter.notifyDataSetChanged()

                        }
                        else
                            Utility.showToast(context, "Could not load class. Please try again")
                        classeList.add(0, DropDownModel(-1, "Select Class"))
                        hideCustomProgressDialog()

                    }

                    override fun onFailure(call: Call<ClassBean>, t: Throwable) {
                        Utility.showToast(context, "Could not load class. Please try again")
                        hideCustomProgressDialog()
                    }
                })
            }
        }

    }

    /**
     * The classId parameter shadows the field. The parent path passes the stored class id, and the
     * class listener passes the one that was picked.
     */
    fun getSubjects(classId: Int, mode:String?) {

        showCustomProgressDialog(false)
        // Staff call the exam service with their user id; any other role uses the student service,
        // which takes no user id.
        if (userData.roleTitle == "Admin" || userData.roleTitle == "Teacher") {
            examService.getSubjectsAndExams(classId, userData.userId, mode, userData.schoolId, userData.academicyearId).enqueue(object : Callback<SubjectExamBean> {
                override fun onResponse(call: Call<SubjectExamBean>, response: Response<SubjectExamBean>) {

                    val subjectExamBean = response.body()
                    subjectsList.clear()
                    if (subjectExamBean != null) {
                        if (subjectExamBean.rcode == 100) {
                            subjectsList.addAll(subjectExamBean.subjects.map {
                                DropDownModel(
                                    it.Id,
                                    it.Name
                                )
                            })
                            subjectAdapter.notifyDataSetChanged()
                        }
                        else
                            Utility.showToast(context, "Unable to load subjects. Please try again.")
                    }
                    // The placeholder is re-added at index 0 after the load, and the adapter is
                    // notified again so the spinner shows it.
                    subjectsList.add(0, DropDownModel(-1, "Select Subject"))
                    subjectAdapter.notifyDataSetChanged()
                    hideCustomProgressDialog()


                }

                override fun onFailure(call: Call<SubjectExamBean>, t: Throwable) {
                    Utility.showToast(context, "Unable to load subjects. Please try again.")
                    hideCustomProgressDialog()
                }
            })
        }
        else {
            studentService.getSubjectsForParent(classId, mode, userData.schoolId, userData.academicyearId).enqueue(object : Callback<SubjectExamBean> {
                override fun onResponse(call: Call<SubjectExamBean>, response: Response<SubjectExamBean>) {

                    val subjectExamBean = response.body()
                    subjectsList.clear()
                    if (subjectExamBean != null) {
                        if (subjectExamBean.rcode == 100) {
                            subjectsList.addAll(subjectExamBean.subjects.map {
                                DropDownModel(
                                    it.Id,
                                    it.Name
                                )
                            })
                            // Only the parent path makes the subject spinner visible, and only
                            // after a successful load.
                            mViewBinding.spSubject.visibility = View.VISIBLE
                            subjectAdapter.notifyDataSetChanged()
                        }
                        else
                            Utility.showToast(context, "Unable to load subjects. Please try again.")
                    }
                    else Utility.showToast(context, "Unable to load subjects. Please try again.")
                    subjectsList.add(0, DropDownModel(-1, "Select Subject"))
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

    private fun displayErrorMsg(errorMsg:Int) {
        Utility.showToast(mContext!!, errorMsg)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog = super.onCreateDialog(savedInstanceState)
        // The listener waits until the dialog is shown, when the sheet container exists, and then
        // forces the sheet fully open instead of its initial partial height.
        dialog.setOnShowListener(DialogInterface.OnShowListener { dialogInterface ->
            val bottomSheetDialog:BottomSheetDialog = dialogInterface as BottomSheetDialog
            // The !! throws if the dialog has no view with that id.
            val bottomSheet:FrameLayout = bottomSheetDialog.findViewById(R.id.design_bottom_sheet)!!
            val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        })
        return dialog

    }

    override fun onStart() {
        super.onStart()
        // The window is sized to the full screen width in pixels and to match its parent in
        // height, overriding the default dialog size each time the fragment starts.
        val metrics = resources.displayMetrics
        val width = metrics.widthPixels
        dialog?.window?.setLayout(width, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onClick(view: View) {
        // Clicks are handled by the listeners set in attachClickListener
    }

    private fun shareQueWithClass() {
        showCustomProgressDialog(false)

        // The multipart body carries one form part named name, and its parts are sent along with
        // the ids.
        val builder = MultipartBody.Builder()
        builder.addFormDataPart("name", "")
        // learningModeId == 1 turns the Privately choice into true and every other mode, With
        // class included, into false.
        iService.assignCollectionToClassSubject(userData.userId, collectionId, classId, subjectId, userData.studentId, learningModeId == 1, builder.build().parts).enqueue(object : Callback<Bean> {
            override fun onResponse(call: Call<Bean>, response: Response<Bean>) {
                // The progress dialog is hidden before the status is checked, so it closes on both
                // outcomes.
                hideCustomProgressDialog()
                // An error status shows a toast and keeps the sheet open. Otherwise the server
                // message is shown even when the body is null, and the sheet closes.
                if (!response.isSuccessful) {
                    Utility.showToast(requireContext(), "Could not assign quiz. Please try again")
                    return
                }
                Utility.showToast(requireContext(), response.body()?.msg)
                if (mListener != null)
                    // Lets the host reload its data before the sheet goes away.
                    mListener!!.onRefreshData()
                dismiss()
            }

            // A network failure only hides the progress dialog; no message is shown and the sheet
            // stays open.
            override fun onFailure(call: Call<Bean>, t: Throwable) {
                hideCustomProgressDialog()
            }

        })
    }

    /**
     * Callback used through mListener; onRefreshData is called once for each successful assignment
     * response.
     */
    interface QuizShareWithNavigator {
        fun onRefreshData()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    private fun readArgument() {
        val args = arguments
        // Without arguments or the key, collectionId keeps its default of 0.
        if (args != null && args.containsKey("ARG_QUESTION_ID")) {
            collectionId = args.getInt("ARG_QUESTION_ID")
        }
    }

}
