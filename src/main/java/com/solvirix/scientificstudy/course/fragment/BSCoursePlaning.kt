/*
 * Shows a full-width, fully expanded bottom sheet where a course's start, end and completion
 * dates, status and two notes are edited and then sent to the server. Arguments from newInstance
 * are read in onActivityCreated. There an optional JSON course is parsed, the user data and
 * service are loaded, the status spinner is built and the fields are prefilled from the course.
 * Each date field opens a picker that writes the chosen date back into the tapped field, and the
 * spinner keeps statusId current. The add button gathers all fields into one request: a success
 * code shows the server message and closes the sheet, and other codes show it in a dialog.
 */
package com.solvirix.scientificstudy.course.fragment

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.DatePicker
import android.widget.FrameLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.Gson
import com.solvirix.scientificstudy.Base.BaseBottomSheetDialogFragment
import com.solvirix.scientificstudy.Base.Model.Bean
import com.solvirix.scientificstudy.Base.Model.DropDownModel
import com.solvirix.scientificstudy.Base.Model.UserModel
import com.solvirix.scientificstudy.Base.Repo.DataRepo
import com.solvirix.scientificstudy.Base.Repo.restService.IService
import com.solvirix.scientificstudy.Base.adapter.DropDownAdapter
import com.solvirix.scientificstudy.Preference.UserPreference
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.Utilities.Utility
import com.solvirix.scientificstudy.course.model.CourseData
import com.solvirix.scientificstudy.course.model.CoursePlanningReq
import com.solvirix.scientificstudy.databinding.FragmentCoursePlanningBinding

import androidx.databinding.DataBindingUtil

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"


class BSCoursePlaning : BaseBottomSheetDialogFragment() {
    /**
     * Status id sent with the request: 0 while the placeholder is selected, otherwise the chosen
     * entry's id (1 to 3).
     */
    private var statusId: Int = 0
    private lateinit var iService: IService
    lateinit var userPref: UserPreference
    lateinit var userData: UserModel
    lateinit var binding: FragmentCoursePlanningBinding
    private var isEdit: Boolean = false
    private var courseData: CourseData? = null
    var dateFormatDMY: SimpleDateFormat? = null
    var dateFormatMDY: SimpleDateFormat? = null
    /**
     * JSON of the course passed through EXTRA_FOLDER_DATA. It stays empty when no course was
     * given, which leaves courseData null.
     */
    private var strCourseData: String = ""
    private var param1: String? = null
    private var param2: String? = null


    /**
     * Spinner entries whose positions match their ids, because the placeholder at position 0
     * pushes the three statuses to positions 1 to 3 with ids 1 to 3.
     */
    lateinit var statusList: ArrayList<DropDownModel>
    lateinit var statusDropDownAdapter: DropDownAdapter


    /**
     * Copies the arguments into isEdit and strCourseData. The containsKey guards keep the defaults
     * (false and empty) when newInstance left a key out.
     */
    private fun readArgument() {
        arguments?.run {
            if (containsKey(EXTRA_IS_EDIT)) {
                isEdit = getBoolean(EXTRA_IS_EDIT)
            }
            if (containsKey(EXTRA_FOLDER_DATA)) {
                strCourseData = getString(EXTRA_FOLDER_DATA).toString()
            }
        }
    }

    companion object {
        const val EXTRA_IS_EDIT = "EXTRA_IS_EDIT"
        const val EXTRA_FOLDER_DATA = "EXTRA_FOLDER_DATA"


        /**
         * Keys are only put when they carry something: isEdit false or an empty folderData string
         * adds no entry, and readArgument then keeps its defaults.
         */
        @JvmStatic
        fun newInstance(isEdit: Boolean, folderData: String): BSCoursePlaning {
            val fragment = BSCoursePlaning()
            val bundle = Bundle()
            if (isEdit)
                bundle.putBoolean(EXTRA_IS_EDIT, isEdit)
            if (folderData.isNotEmpty())
                bundle.putString(EXTRA_FOLDER_DATA, folderData)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_course_planning,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }


    /**
     * Order matters: the arguments and the course must be read and the adapter attached before the
     * fields are filled, because setSelection needs the spinner's adapter in place.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        readArgument()
        if (strCourseData.isNotEmpty()) {
            courseData = Gson().fromJson(strCourseData, CourseData::class.java)
        }
        userPref = UserPreference.getInstance(context)
        userData = userPref.userData
        val dataRepo = DataRepo(IService::class.java, context)
        iService = dataRepo.getService()

        attachAdapter()


        courseData?.let {
            binding.edtStartDate.setText(it.courseStartDateString ?: "")
            binding.edtEndDate.setText(it.courseEndDateString ?: "")
            binding.edtDateComplation.setText(it.completionDateString ?: "")
            binding.edtSubjectTeacherNote.setText(it.subjectTeacherNotes ?: "")
            binding.edtReviewNotes.setText(it.reviewNotes ?: "")

            // courseStatus is used directly as a spinner position; for example status 2 selects
            // position 2, In-Progress.
            binding.spShareMode.setSelection(it.courseStatus)

        }


        attachListener()



        binding.btnAddFolder.setOnClickListener {
            setFolderCourseDetail()
        }

    }

    /**
     * All three date fields share one picker routine, which casts the tapped view back to a
     * TextInputEditText to write the result.
     */
    private fun attachListener() {

        binding.edtStartDate.setOnClickListener {
            initDatePicker(it)
        }
        binding.edtEndDate.setOnClickListener {
            initDatePicker(it)
        }
        binding.edtDateComplation.setOnClickListener {
            initDatePicker(it)
        }

    }


    /**
     * The calendar starts at the current moment in the default time zone, and the picker opens on
     * that date. Its minDate is set to that moment before showing, so days before today can't be
     * picked. The same calendar is then set to the picked day and formatted with the pattern
     * dd-MMM-yyyy into the field, replacing any prefilled text.
     */
    private fun initDatePicker(mView: View) {
        val calendar = Calendar.getInstance(TimeZone.getDefault())
        var dialog: DatePickerDialog? = null
        dialog = DatePickerDialog(
            requireContext(), object : DatePickerDialog.OnDateSetListener {
                override fun onDateSet(picker: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
                    calendar.set(year, month, dayOfMonth)
                    (mView as TextInputEditText).setText(
                        Utility.GetFormattedDateMDY(
                            calendar.time,
                            "dd-MMM-yyyy"
                        )
                    )
                }
            },
            calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(
                Calendar.DAY_OF_MONTH
            )

        )

        dialog.datePicker.minDate = calendar.timeInMillis
        dialog.show()
    }


    /**
     * Builds the status list: ids 1 to 3 are assigned in loop order to In-Draft, In-Progress and
     * Completed, then the placeholder with id -1 is inserted at index 0.
     */
    private fun attachAdapter() {

        statusList = ArrayList()
        var ID = 0
        statusList.apply {
            for (title in arrayOf("In-Draft", "In-Progress", "Completed")) {
                ++ID
                add(
                    DropDownModel(ID, title)
                )
            }

            // placeholder entry shown before a status is chosen
            add(0, DropDownModel(-1, "Status"))


        }

        statusDropDownAdapter = DropDownAdapter(context, R.layout.row_spinner, statusList)
        binding.spShareMode.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    adapterView: AdapterView<*>?, view: View?, position: Int, id: Long
                ) {
                    val item = statusDropDownAdapter.getItem(position)!!
                    // The placeholder (id -1) maps to 0, so a request built without a choice sends
                    // status 0.
                    statusId = if (item.id == -1 || item.id == 0) 0 else item.id
                }

                override fun onNothingSelected(adapterView: AdapterView<*>?) {}
            }

        binding.spShareMode.adapter = statusDropDownAdapter
    }

    /**
     * design_bottom_sheet is looked up each time the dialog is shown and forced to the expanded
     * state, so the sheet doesn't open half-collapsed.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog = super.onCreateDialog(savedInstanceState)

        // open the bottom sheet fully expanded
        dialog.setOnShowListener { dialogInterface ->
            val d: BottomSheetDialog = dialogInterface as BottomSheetDialog

            val bottomSheet =
                d.findViewById<FrameLayout>(R.id.design_bottom_sheet)

            val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet!!)

            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED

        }

        return dialog
    }

    /**
     * Sizes the dialog window to the full screen width in pixels and to full height each time the
     * fragment starts.
     */
    override fun onStart() {

        super.onStart()
        val resources: Resources = resources
        val displayMetrics: DisplayMetrics = resources.getDisplayMetrics()
        val width: Int = displayMetrics.widthPixels

        dialog?.window?.setLayout(width, ViewGroup.LayoutParams.MATCH_PARENT)

    }


    fun isValid(): Boolean {
        showGeneralMessage(
            "Please fix errors",
            "Required folder title"
        )
        return false
    }


    /**
     * Ids come from the stored user, class and subject preferences, the status from statusId, and
     * the dates and notes as the raw field text. eLearningFolderId is null when no course was
     * passed. The progress dialog is hidden on every callback, and a null body or a network
     * failure shows nothing and leaves the sheet open.
     */
    private fun setFolderCourseDetail() {
        showCustomProgressDialog()
        val mSetEFolderReq = CoursePlanningReq()
        mSetEFolderReq.schoolId = userData.schoolId
        mSetEFolderReq.academicYearId = userData.academicyearId
        mSetEFolderReq.userId = userData.userId
        mSetEFolderReq.eLearningFolderId = courseData?.id
        mSetEFolderReq.classId = userPref.classData.Id
        mSetEFolderReq.subjectId = userPref.subjectData.id
        mSetEFolderReq.courseStatus = statusId
        mSetEFolderReq.courseStartDate = binding.edtStartDate.text.toString()
        mSetEFolderReq.courseEndDate = binding.edtEndDate.text.toString()
        mSetEFolderReq.completionDate = binding.edtDateComplation.text.toString()
        mSetEFolderReq.reviewNotes= binding.edtReviewNotes.text.toString()
        mSetEFolderReq.subjectTeacherNotes= binding.edtSubjectTeacherNote.text.toString()


        iService.setFolderCourseDetails(mSetEFolderReq).enqueue(object : Callback<Bean> {
            override fun onResponse(call: Call<Bean>, response: Response<Bean>) {
                val bean = response.body()
                hideCustomProgressDialog()
                if (bean != null) {
                    // rcode is converted to Int, and a null rcode falls into else. Code 100 toasts
                    // the message and closes the sheet, while 502 and every other code show the
                    // message in a dialog and keep the form.
                    when (bean.rcode?.toInt()) {
                        100 -> {
                            Utility.showToast(context, bean.msg)
                            dismiss()
                        }
                        502 -> {
                            showGeneralMessage("Please fix errors", bean.msg)
                        }
                        else -> {
                            showGeneralMessage("Please fix errors", bean.msg)
                        }
                    }
                }
            }

            override fun onFailure(call: Call<Bean>, t: Throwable) {
                hideCustomProgressDialog()
            }

        })
    }
}
