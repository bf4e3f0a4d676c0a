/*
 * Fills in and submits the form for scheduling an online class. onCreate wires up the view model,
 * the weekday grid, the list of other sections and the date and time pickers, then loadClasses
 * fills the class spinner. Choosing a class starts loadSubjects and loadOtherClasses for it. Save
 * clears old errors and asks AddClassViewModel to validate; it answers through the
 * AddClassNavigator methods below, and saveClass completes the AddClassModel from the spinners,
 * the day grid and the section list before sending it. In edit mode, editData preselects the class
 * and subject, hides the repeat and section choices and locks the class spinner.
 */
package com.solvirix.scientificstudy.classroom

import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.solvirix.scientificstudy.Base.Model.Bean
import com.solvirix.scientificstudy.Base.Model.ClassBean
import com.solvirix.scientificstudy.Base.Model.DropDownModel
import com.solvirix.scientificstudy.Base.Model.UserModel
import com.solvirix.scientificstudy.Base.Repo.DataRepo
import com.solvirix.scientificstudy.Base.Repo.restService.BaseService
import com.solvirix.scientificstudy.Base.Repo.restService.ExamService
import com.solvirix.scientificstudy.Base.Repo.restService.IService
import com.solvirix.scientificstudy.Base.Repo.restService.TeacherService
import com.solvirix.scientificstudy.Base.adapter.DropDownAdapter
import com.solvirix.scientificstudy.Exam.model.SubjectExamBean
import com.solvirix.scientificstudy.Preference.UserPreference
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.Utilities.Utility
import com.solvirix.scientificstudy.classroom.adapter.OtherClassAdapter
import com.solvirix.scientificstudy.classroom.adapter.RepeatDayAdapter
import com.solvirix.scientificstudy.classroom.model.AddClassModel
import com.solvirix.scientificstudy.classroom.model.OtherClassBean
import com.solvirix.scientificstudy.classroom.model.OtherClassDataModel
import com.solvirix.scientificstudy.classroom.model.RepeatDaysModel
import com.solvirix.scientificstudy.classroom.navigator.AddClassNavigator
import com.solvirix.scientificstudy.classroom.viewmodel.AddClassViewModel
import com.solvirix.scientificstudy.databinding.ActivityAddClassBinding
import com.solvirix.scientificstudy.eventModel.ClassAddEditEvent
import com.solvirix.scientificstudy.model.TodayClassesModel
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Schedules an online class: class and subject, start date and times, the meeting link and note, the
 * weekdays it repeats on until a date, and other sections of the class that start together with it.
 * With the extras DATA (a TodayClassesModel as JSON) and IS_EDIT it edits that class instead.
 * AddClassViewModel checks the form; the class is saved through IService.saveLiveClassSchedule /
 * editLiveClassSchedule, then ClassAddEditEvent is posted and the result is RESULT_OK.
 */
open class AddClassActivity : AppCompatActivity(), AddClassNavigator {

    lateinit var binding: ActivityAddClassBinding
    private lateinit var viewModel: AddClassViewModel
    private lateinit var userPref: UserPreference
    private lateinit var iService: IService
    /**
     * Null when adding a class; set from DATA only when IS_EDIT is true. Every edit-only branch
     * below tests it.
     */
    private var editData: TodayClassesModel? = null

    /**
     * Rows for the spinners, in the same order, so selectedItemPosition indexes these lists
     * directly.
     */
    private val classList = ArrayList<DropDownModel>()
    private val subjectList = ArrayList<DropDownModel>()
    /**
     * Monday to Sunday, built once in setUpDays; saveClass sends the whole list with each day's
     * isSelected flag.
     */
    private val dayList = ArrayList<RepeatDaysModel>()
    /**
     * Sections of the chosen class, refilled on each class selection; saveClass sends only the
     * selected ones.
     */
    private val otherClassList = ArrayList<OtherClassDataModel>()
    private lateinit var otherClassAdapter: OtherClassAdapter

    /**
     * Read from UserPreference on every access, so it always reflects the stored user at that
     * moment.
     */
    override val userModel: UserModel
        get() = userPref.userData

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        userPref = UserPreference.getInstance(this)
        iService = DataRepo(IService::class.java, this).service
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_class)
        viewModel = ViewModelProvider(this).get(AddClassViewModel::class.java)
        // Must come before validation, because the view model reports its results through this
        // navigator.
        viewModel.setNavigator(this)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this
        // Attaches the two-way text watchers now, so typed text reaches the view model at once.
        binding.executePendingBindings()

        // Without IS_EDIT the DATA extra is ignored even if present.
        if (intent.getBooleanExtra("IS_EDIT", false)) {
            // Gson returns null for a null DATA string, which leaves the screen in add mode.
            editData = Gson().fromJson(intent.getStringExtra("DATA"), TodayClassesModel::class.java)
        }
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = if (editData != null) "Edit class" else getString(R.string.str_schedule_a_class)

        setUpDays()
        otherClassAdapter = OtherClassAdapter(this, otherClassList)
        otherClassAdapter.setOnItemClickListener(object : OtherClassAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, view: View?) {
                val item = otherClassAdapter.getItemData(position)
                // Flips the section's selection and writes it back so the row redraws.
                item.isSelected = !item.isSelected
                otherClassAdapter.setIteData(position, item)
            }
        })
        binding.rvOtherClass.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvOtherClass.adapter = otherClassAdapter

        // The date and time fields open a picker instead of taking typed text.
        binding.edtStartDate.setOnClickListener { pickDate(binding.edtStartDate) }
        binding.edtRepeatDate.setOnClickListener { pickDate(binding.edtRepeatDate) }
        binding.edtStartTime.setOnClickListener { pickTime(binding.edtStartTime) }
        binding.edtEndTime.setOnClickListener { pickTime(binding.edtEndTime) }

        // A Spinner also reports its first selection once an adapter is set, and again after
        // setSelection, so loadClasses' answer alone drives the subject and section loads.
        binding.spClass.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                loadSubjects(classList[position].id)
                loadOtherClasses(classList[position].id)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        // Runs before the class list arrives; the spinner preselection for editing happens later,
        // in the load callbacks.
        editData?.let { fillForEdit(it) }

        binding.saveBtn.setOnClickListener {
            // Clears the previous errors so only this round's validation messages show.
            for (field in listOf(binding.tvVideoLink, binding.tvStartDate, binding.startTime, binding.tvEndTime, binding.tvRepeatDate)) {
                field.error = null
            }
            viewModel.performValidation()
        }
        // Started after the selection listener is attached, so the first answer already loads
        // subjects and sections.
        loadClasses()
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    private fun setUpDays() {
        for (day in arrayOf("Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday")) {
            dayList.add(RepeatDaysModel().apply {
                this.day = day
                isSelected = false
            })
        }
        val dayAdapter = RepeatDayAdapter(this, dayList)
        dayAdapter.setOnItemClickListener(object : RepeatDayAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, view: View?) {
                val item = dayAdapter.getItemData(position)
                // != true treats null the same as false, so a tap on an unselected day selects it.
                item.isSelected = item.isSelected != true
                dayAdapter.setIteData(position, item)
            }
        })
        // Seven columns put the whole week in one row.
        binding.rvDays.layoutManager = GridLayoutManager(this, 7)
        binding.rvDays.adapter = dayAdapter
    }

    /** An edit changes this one class: the repeat days and the other sections stay as they were. */
    private fun fillForEdit(data: TodayClassesModel) {
        // The edit data holds the date as dd-MM-yyyy. It is rewritten into DATE_FORMAT, the format
        // the pickers write, e.g. 05-03-2021 becomes 05-Mar-2021; text that does not parse is kept
        // as it is.
        val date = Utility.GetFormattedDateDMY(data.startDateString, "dd-MM-yyyy", DATE_FORMAT)
        binding.edtStartDate.setText(date)
        // The repeat-until date starts equal to the class date.
        binding.edtRepeatDate.setText(date)
        binding.edtStartTime.setText(data.startTime)
        binding.edtEndTime.setText(data.endTime)
        binding.edtVideoLink.setText(data.videoConferencingLink)
        binding.descEd.setText(data.meetingNote)
        binding.rvDays.visibility = View.GONE
        binding.txtLblOtherClass.visibility = View.GONE
        binding.rvOtherClass.visibility = View.GONE
        // The update-all box appears only for a class that belongs to a repeated schedule; null
        // and 0 both mean none.
        if ((data.repeatedScheduleId ?: 0) != 0) {
            binding.chUpdateAllClass.visibility = View.VISIBLE
        }
        // The class cannot change in edit mode; loadClasses still selects it in the disabled
        // spinner.
        binding.spClass.isEnabled = false
    }

    private fun pickDate(target: EditText) {
        // The picker opens on today's date.
        val cal = Calendar.getInstance()
        DatePickerDialog(this, { _, year, month, day ->
            cal.set(year, month, day)
            // Written as DATE_FORMAT, e.g. 5 March 2021 gives 05-Mar-2021; Locale.ENGLISH keeps
            // the month name in English whatever the device's language.
            target.setText(SimpleDateFormat(DATE_FORMAT, Locale.ENGLISH).format(cal.time))
        }, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH)).show()
    }

    private fun pickTime(target: EditText) {
        val cal = Calendar.getInstance()
        TimePickerDialog(this, { _, hour, minute ->
            cal.set(Calendar.HOUR_OF_DAY, hour)
            cal.set(Calendar.MINUTE, minute)
            // Written as 12-hour text, e.g. hour 14, minute 5 gives 02:05 PM; the false passed
            // below also makes the picker use 12 hours.
            target.setText(SimpleDateFormat(TIME_FORMAT, Locale.ENGLISH).format(cal.time))
        }, cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE), false).show()
    }

    /** An admin schedules for any class, a teacher for the classes he teaches. */
    private fun loadClasses() {
        val user = userModel
        // The role comparison is exact and case-sensitive; any role other than "Admin" gets only
        // its own classes.
        val call = if (user.roleTitle == "Admin") {
            DataRepo(BaseService::class.java, this).service.getClasses(user.schoolId, user.academicyearId)
        } else {
            DataRepo(TeacherService::class.java, this).service.GetMyClasses(user.schoolId, user.academicyearId, user.userId)
        }
        call.enqueue(object : Callback<ClassBean> {
            override fun onResponse(call: Call<ClassBean>, response: Response<ClassBean>) {
                // Cleared first so a repeated response does not add duplicate rows.
                classList.clear()
                response.body()?.data?.forEach { classList.add(DropDownModel(it.Id, it.Name, it)) }
                binding.spClass.adapter = DropDownAdapter(this@AddClassActivity, R.layout.row_spinner, classList)
                // Preselects the class being edited, otherwise the class stored in preferences; if
                // neither is in the list, the spinner stays at position 0.
                val wanted = editData?.classId ?: userPref.classData?.Id
                val pos = classList.indexOfFirst { it.id == wanted }
                if (pos >= 0) binding.spClass.setSelection(pos)
            }

            override fun onFailure(call: Call<ClassBean>, t: Throwable) {
                Utility.showToast(this@AddClassActivity, R.string.msg_server_call_error)
            }
        })
    }

    private fun loadSubjects(classId: Int) {
        val user = userModel
        // Teachers ask for their assigned subjects; every other role asks for all subjects.
        val mode = if (user.roleTitle == "Teacher") "assigned" else "all"
        DataRepo(ExamService::class.java, this).service
            .getSubjectsAndExams(classId, user.userId, mode, user.schoolId, user.academicyearId)
            .enqueue(object : Callback<SubjectExamBean> {
                override fun onResponse(call: Call<SubjectExamBean>, response: Response<SubjectExamBean>) {
                    subjectList.clear()
                    response.body()?.subjects?.forEach { subjectList.add(DropDownModel(it.Id, it.Name)) }
                    binding.spSubject.adapter = DropDownAdapter(this@AddClassActivity, R.layout.row_spinner, subjectList)
                    // Same preselection rule as for the class: the edited subject first, then the
                    // stored one.
                    val wanted = editData?.subjectId ?: userPref.subjectData?.id
                    val pos = subjectList.indexOfFirst { it.id == wanted }
                    if (pos >= 0) binding.spSubject.setSelection(pos)
                }

                override fun onFailure(call: Call<SubjectExamBean>, t: Throwable) {
                    Utility.showToast(this@AddClassActivity, R.string.msg_server_call_error)
                }
            })
    }

    private fun loadOtherClasses(classId: Int) {
        val user = userModel
        iService.getAllOtherClassSection(user.userId, user.schoolId, classId).enqueue(object : Callback<OtherClassBean> {
            override fun onResponse(call: Call<OtherClassBean>, response: Response<OtherClassBean>) {
                otherClassList.clear()
                response.body()?.data?.let { otherClassList.addAll(it) }
                // The whole list was replaced, so every row is redrawn.
                otherClassAdapter.notifyDataSetChanged()
                // Hidden when the class has no other sections, and always hidden in edit mode,
                // where copying to sections is not offered.
                val shown = if (otherClassList.isEmpty() || editData != null) View.GONE else View.VISIBLE
                binding.txtLblOtherClass.visibility = shown
                binding.rvOtherClass.visibility = shown
            }

            override fun onFailure(call: Call<OtherClassBean>, t: Throwable) {
                // A failure only hides the section choice; no toast is shown, unlike the class and
                // subject loads.
                binding.txtLblOtherClass.visibility = View.GONE
                binding.rvOtherClass.visibility = View.GONE
            }
        })
    }

    override fun saveClass(input: AddClassModel) {
        // getOrNull gives null for an empty list or for the spinner's INVALID_POSITION (-1).
        val classItem = classList.getOrNull(binding.spClass.selectedItemPosition)
        val subjectItem = subjectList.getOrNull(binding.spSubject.selectedItemPosition)
        if (classItem == null || subjectItem == null) {
            Utility.showToast(this, "Select class and subject")
            return
        }
        input.classId = classItem.id
        input.className = classItem.text
        input.subjectId = subjectItem.id
        // The note comes from the view model's observable, not from the text field; null becomes
        // an empty string.
        input.meetingNote = viewModel.classNote.get().orEmpty()
        input.repeatDaysList = dayList
        input.copyToClassSection = otherClassList.filter { it.isSelected }
        // 0 marks a new schedule; in edit mode this is the existing class's id.
        input.id = editData?.id ?: 0
        // For a new class the box is hidden and unchecked, so this sends false.
        input.isUpdateAllRepeatedSchedule = binding.chUpdateAllClass.isChecked

        val user = userModel
        val call = if (editData != null) {
            iService.editLiveClassSchedule(user.userId, user.schoolId, user.academicyearId, input)
        } else {
            iService.saveLiveClassSchedule(user.userId, user.schoolId, user.academicyearId, input)
        }
        // Blocks a second tap on save while the call is running.
        disableUserInteraction()
        call.enqueue(object : Callback<Bean> {
            override fun onResponse(call: Call<Bean>, response: Response<Bean>) {
                enableUserInteraction()
                val bean = response.body()
                // The server's msg is shown whatever the rcode; a missing body or message shows
                // the generic error.
                Utility.showToast(this@AddClassActivity, bean?.msg ?: getString(R.string.msg_server_call_error))
                // Only rcode 100 counts as saved; any other code leaves the form open for another
                // try.
                if (bean?.rcode == 100) {
                    EventBus.getDefault().post(ClassAddEditEvent())
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }

            override fun onFailure(call: Call<Bean>, t: Throwable) {
                enableUserInteraction()
                Utility.showToast(this@AddClassActivity, R.string.msg_server_call_error)
            }
        })
    }

    override fun showTitleError(error: String) {
        binding.tvVideoLink.error = error
    }

    /** The view model names only the start date; an empty message marks whichever time or date is empty. */
    override fun showDateError(error: String) {
        // A non-empty message is the start-date error; an empty one tells this screen to check the
        // other three fields itself.
        if (error.isNotEmpty()) {
            binding.tvStartDate.error = error
            return
        }
        if (viewModel.startTime.get().isNullOrEmpty()) binding.startTime.error = "Select start time"
        if (viewModel.endTime.get().isNullOrEmpty()) binding.tvEndTime.error = "Select end time"
        if (viewModel.repeatDate.get().isNullOrEmpty()) binding.tvRepeatDate.error = "Select repeat till date"
    }

    override fun enableUserInteraction() {
        binding.progressBar.visibility = View.GONE
        binding.saveBtn.isEnabled = true
    }

    override fun disableUserInteraction() {
        binding.progressBar.visibility = View.VISIBLE
        binding.saveBtn.isEnabled = false
    }

    companion object {
        /**
         * The text format of the date fields, which both the picker and fillForEdit produce.
         */
        const val DATE_FORMAT = "dd-MMM-yyyy"
        const val TIME_FORMAT = "hh:mm a"
    }
}
