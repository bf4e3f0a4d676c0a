/*
 * Shows the signed-in user's online classes in a list, switching between today, tomorrow and an
 * upcoming-schedule window through three radio buttons, and lets each row be joined, edited or
 * deleted. onCreate reads the stored user, role and REST service and creates the shared class
 * list. onActivityCreated builds the adapter over that same list, wires the click and menu
 * handlers, and makes the first fetch. Every fetch clears and refills the shared list in place and
 * then notifies the adapter. refreshData re-runs whichever fetch matches the checked radio button,
 * and it is triggered by an EventBus message or a successful edit.
 */
package com.solvirix.scientificstudy.classroom.frag

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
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

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.PopupMenu
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.solvirix.scientificstudy.Base.Model.Bean
import com.solvirix.scientificstudy.Base.Model.ClassModel
import com.solvirix.scientificstudy.Base.Model.UserModel
import com.solvirix.scientificstudy.Base.Repo.DataRepo
import com.solvirix.scientificstudy.Base.Repo.restService.IService
import com.solvirix.scientificstudy.Dashboard.adapter.OnlineClassesAdapter
import com.solvirix.scientificstudy.Dashboard.fragment.BSTechFilter
import com.solvirix.scientificstudy.Preference.UserPreference
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.Utilities.Utility
import com.solvirix.scientificstudy.classroom.ClassRoomFragment
import com.solvirix.scientificstudy.classroom.EditClassActivity
import com.solvirix.scientificstudy.databinding.FrOnlineClassBinding
import com.solvirix.scientificstudy.eventModel.MessageEvent
import com.solvirix.scientificstudy.model.TodayClassBean
import com.solvirix.scientificstudy.model.TodayClassesModel

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

import kotlin.jvm.JvmStatic

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OnlineClassFragment : Fragment() {
    private var param1: String? = null
    private var param2: String? = null


    lateinit var binding: FrOnlineClassBinding
    private lateinit var onlineClassAdapter: OnlineClassesAdapter
    /**
     * A single list instance is shared with the adapter, and fetches and deletes change it in
     * place. If this field were reassigned after onActivityCreated, the adapter would keep showing
     * the old list.
     */
    private lateinit var onlineClassList: ArrayList<TodayClassesModel>
    private var classData: ClassModel? = null
    lateinit var userData: UserModel
    lateinit var iService: IService
    /**
     * Copied from the stored user's roleTitle. The Join handler compares it exactly with "Parent",
     * "Teacher" and "Admin", and any other value makes Join do nothing.
     */
    private lateinit var role: String

    companion object {
        /**
         * The two strings travel in the arguments Bundle, so they survive fragment recreation and
         * are read back in onCreate.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            OnlineClassFragment().apply {
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }

    lateinit var userPreference: UserPreference
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }

        // The user record and role are read only here, so they stay fixed for the life of this
        // fragment instance.
        userPreference = UserPreference.getInstance(activity)
        userData = userPreference.userData
        role = userData.roleTitle


        // One service instance is built here and used by every request in the fragment.
        iService = DataRepo<IService>(IService::class.java, context).service
        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
        val bundle = Bundle()
        bundle.putString(
            getString(R.string.str_menu_name),
            ClassRoomFragment::class.java.simpleName
        )
        bundle.putString(getString(R.string.str_sub_menu), OnlineClassFragment::class.java.simpleName)
        bundle.putString(getString(R.string.str_page_name), OnlineClassFragment::class.java.simpleName)
        // The page-view event is logged on every onCreate, so a recreated fragment logs it again.
        mFirebaseAnalytics.logEvent("ScientificstudyApp", bundle)
        // The list is created before any view exists because the adapter built in
        // onActivityCreated takes this exact instance.
        onlineClassList = ArrayList()
    }
    // inflate the layout using data binding and return the view
   override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

       // The layout is inflated through data binding, and binding is assigned here before any code
       // touches the views.
       binding = DataBindingUtil.inflate(inflater, R.layout.fr_online_class, container, false)

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.relFilter.visibility = View.GONE
        // The filter bar and search box are hidden, but the text watcher below is still attached
        // and filters the adapter if the box is ever shown.
        binding.edtSearch.visibility = View.GONE

        onlineClassAdapter = OnlineClassesAdapter(requireContext(), role, userData,onlineClassList)
        onlineClassAdapter.setOnItemClickListener(object : OnlineClassesAdapter.OnItemClickListener{
            override fun onItemClick(position: Int, itemData: TodayClassesModel, view: View?) {
                // The row is read again from the adapter by position, and this value shadows the
                // itemData parameter for the rest of the handler.
                val itemData = onlineClassAdapter.getItemData(position)
                if (view == null) return
                when (view.id) {
                    R.id.btnNotify -> {
                        BSNotify.newInstance().show(parentFragmentManager, "")
                    }
                    R.id.btnJoin -> {
                        // Join is allowed only from 15 minutes before the start time onward. If
                        // the time cannot be parsed, the check fails and the user sees the message
                        // instead.
                        if (is15MinAbove(
                                itemData.startTime.toString(),
                                itemData.startDateString.toString()
                            )
                        ) {
                            // The Parent and Teacher roles mark attendance first, while the Admin
                            // role is decided by the current menu and by who created the class.
                            when (role) {
                                "Parent" -> {
                                    markStudentAttForParent(itemData)
                                }
                                "Teacher" -> {
                                    markStudentAttForTeacher(itemData)
                                }
                                "Admin" -> {
                                    val menuName = onlineClassAdapter.menuName
                                    val createdByAdminUserId = itemData.createdByUserId
                                    // An Admin in today's list who did not create the class, or a
                                    // class with no creator id, opens the conference link directly
                                    // without marking attendance.
                                    if (menuName == "todayClass") {
                                        if (createdByAdminUserId == null || createdByAdminUserId != userData.userId) {
                                            val intent = Intent(
                                                Intent.ACTION_VIEW,
                                                Uri.parse(itemData.videoConferencingLink)
                                            )
                                            startActivity(intent)
                                            return
                                        }
                                    }

                                    if (menuName == "todayClass") {
                                        // An Admin who created the class is treated like a
                                        // teacher. In the tomorrow and schedule menus, Admin Join
                                        // does nothing.
                                        if (createdByAdminUserId != null && createdByAdminUserId == userData.userId) {
                                            markStudentAttForTeacher(itemData)
                                        }
                                    }

                                }
                            }
                        } else {
                            showMessage(
                                "",
                                "You can start/Join online class 15 minutes before scheduled time"
                            )
                        }
                    }
                    R.id.imgMore -> {
                        showMoreMenu(view,itemData)
                    }
                }
            }
        })
        binding.rvClassRoom.layoutManager = LinearLayoutManager(context)
        binding.rvClassRoom.adapter = onlineClassAdapter
        // The radio-button listeners need the adapter, so they must be wired after it is created
        // above.
        setupViewPager()
        visibilitySettings()
        binding.edtSearch.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }

            override fun afterTextChanged(s: Editable?) {
                // Filtering is passed to the adapter's Filter, which works on the adapter's own
                // copy of the rows.
                onlineClassAdapter.filter.filter(s)
            }
        })
        // menuName is set before the first fetch, so the Admin rule above treats the initial list
        // as today's classes.
        onlineClassAdapter.menuName = "todayClass"
        // With no class selected, no request is made and only the prompt is shown.
        if (userPreference.classData == null) {
            binding.includeBinding!!.noRecord.visibility = View.VISIBLE
            binding.includeBinding!!.noRecordMsg.text = "Please select class and subject"
        } else {
            getTodayClasses()
        }
    }

    private fun showMoreMenu(view: View, itemData: TodayClassesModel) {
        val popup = PopupMenu(requireContext(),view,Gravity.END)
        // The popup offers edit and delete actions for one row, anchored at the end of the tapped
        // view.
        popup.menuInflater.inflate(R.menu.class_room_more_menu,popup.menu)
        popup.setOnMenuItemClickListener(object : PopupMenu.OnMenuItemClickListener{
            override fun onMenuItemClick(menuItem: MenuItem): Boolean {
                when (menuItem.itemId) {
                    R.id.menu_edit -> {
                        val intent = Intent(requireContext(),EditClassActivity::class.java)
                        // The whole row goes to the edit screen as JSON. A RESULT_OK reply reloads
                        // the current tab through the launcher below.
                        intent.putExtra("DATA",Gson().toJson(itemData))
                        intent.putExtra("IS_EDIT",true)
                        someActivityResultLauncher.launch(intent)
                    }
                    R.id.menu_delete -> {
                        showDeleteDialog(itemData)
                    }
                }
                return true
            }
        })
        popup.show()
    }

   private fun showDeleteDialog(itemData: TodayClassesModel) {

        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle("Alert")
        builder.setMessage("Are you sure to delete this scheduled class?")

        // Only a Delete button is set, so backing out or touching outside the dialog leaves the
        // class untouched.
        builder.setPositiveButton(
            "Delete"
        ) { di, i ->
            deleteClass(itemData)
            di.dismiss()
        }

        val dialog = builder.create()
        dialog.show()
    }
    /**
     * Registered in a property initializer, so registration happens when the fragment is
     * constructed, which the Activity Result API requires. Any result code other than RESULT_OK
     * leaves the list as it is.
     */
    var someActivityResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
        ActivityResultCallback { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                refreshData()
            }
        })


    /**
     * This function merges a dd-MM-yyyy date and an hh:mm AM/PM time, then reports whether the
     * current minute is strictly later. A parse failure in the first two parses is thrown to the
     * caller, while one in the inner block returns false.
     */
    @Throws(ParseException::class)
    fun isAfterDate(endTime: String?, startDateString: String?): Boolean {
        val sdf = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
        val dateObj = sdf.parse(startDateString)
        val cal = Calendar.getInstance()
        cal.time = dateObj

        val sdf1 = SimpleDateFormat("hh:mm aaa", Locale.getDefault())
        val date = sdf1.parse(endTime)
        val cal1 = Calendar.getInstance()
        cal1.time = date
        // The 12-hour HOUR and MINUTE fields are added to midnight of the date, and then AM_PM is
        // added. Adding 1 to AM_PM moves the time by 12 hours, so "02:30 PM" gives 2 + 30 min + 12
        // h = 14:30.
        cal.add(Calendar.HOUR, cal1[Calendar.HOUR])
        cal.add(Calendar.MINUTE, cal1[Calendar.MINUTE])
        cal.add(Calendar.AM_PM, cal1[Calendar.AM_PM])
        try {
            val timeFormat = SimpleDateFormat("dd-MM-yyyy hh:mm aaa", Locale.getDefault())
            val classTime = timeFormat.format(cal.time)
            // The current time is formatted with the same pattern and parsed again, which drops
            // seconds. Both sides are therefore compared at minute precision.
            val currentTime: Date = timeFormat.parse(getCurrentDateTime(timeFormat.toPattern()))
            val inActiveDate: Date = timeFormat.parse(classTime)
            if (currentTime.after(inActiveDate)) {
                return true
            } else {
                return false
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return false
    }

    @SuppressLint("SimpleDateFormat")
    private fun is15MinAbove(time: String, toString: String): Boolean {
        try {
            val sdf = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
            val dateObj = sdf.parse(toString)
            val cal = Calendar.getInstance()
            cal.time = dateObj

            val sdf1 = SimpleDateFormat("hh:mm aaa", Locale.getDefault())
            val date = sdf1.parse(time)
            val cal1 = Calendar.getInstance()
            cal1.time = date
            cal.add(Calendar.HOUR, cal1.get(Calendar.HOUR))
            cal.add(Calendar.MINUTE, cal1.get(Calendar.MINUTE))
            // As above, AM_PM is 1 for PM times, and adding it moves the time forward by 12 hours.
            cal.add(Calendar.AM_PM, cal1.get(Calendar.AM_PM))
            val mTime = Calendar.getInstance()
            mTime.time = cal.time
            mTime.add(Calendar.MINUTE, -15)
            try {
                val timeFormat = SimpleDateFormat("dd-MM-yyyy hh:mm aaa")
                val currentTime = timeFormat.parse(getCurrentDateTime(timeFormat.toPattern()))
                val cTime = Calendar.getInstance()
                cTime.time = currentTime
                // The method has no upper bound, so it also returns true long after the class has
                // ended.
                return cTime.time.after(mTime.time)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        // This is reached only when a parse fails, so an unreadable date or time blocks Join.
        return false
    }
    private fun getCurrentDateTime(format: String): String {
        val sdf = SimpleDateFormat(format, Locale.getDefault())
        val currentTime = Date()
        return sdf.format(currentTime)
    }

    private fun markStudentAttForParent(itemData: TodayClassesModel) {
        // The progress bar is shown here and hidden in both callbacks, but only while the fragment
        // is still added.
        binding.progressBar.visibility = View.VISIBLE
        iService.markStudentAttForParent(
            userData.userId, userData.schoolId, userData.academicyearId,
            userData.studentId, itemData.id!!, itemData.copyToClass != null
        ).enqueue(object : Callback<Bean> {
            override fun onResponse(call: Call<Bean>, response: Response<Bean>) {
                // Callbacks can arrive after the fragment is detached. startActivity and getString
                // need an attached fragment, so the callback returns early.
                if (!isAdded) return
                binding.progressBar.visibility = View.GONE
                val bean = response.body()
                // A parent gets the conference link only when the server returns 100. Code 502
                // shows the empty-list message, and anything else, including a missing body, only
                // shows a toast.
                if (bean != null && bean.rcode != null && bean.rcode == 100) {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(itemData.videoConferencingLink))
                    startActivity(intent)
                } else if(bean != null && bean.rcode != null && bean.rcode == 502){
                    setEmptyMessage(true)
                } else {
                    Utility.showToast(context, "Attendance marked fail")
                }
            }

            override fun onFailure(call: Call<Bean>, t: Throwable) {
                if (!isAdded) return
                Log.d("classList", getString(R.string.msg_server_call_error))
                binding.progressBar.visibility = View.GONE
                Utility.showToast(context, "Attendance marked fail")
            }

        })
    }
    private fun deleteClass(itemData: TodayClassesModel) {
        binding.progressBar.visibility = View.VISIBLE
        // The class id must not be null, because the !! here would throw before any request is
        // sent.
        iService.deleteClass(userData.userId,itemData.id!!)
            .enqueue(object : Callback<Bean>{
                // Any HTTP response removes the row locally, whatever its body or code contains.
                override fun onResponse(call: Call<Bean>, response: Response<Bean>) {
                    binding.progressBar.visibility = View.GONE
                    var item : TodayClassesModel? = null
                    // The row is matched by id, not by object reference, and only the first match
                    // is removed. When nothing matches, the list is unchanged but still redrawn.
                    for (model in onlineClassList){
                        if (model.id == itemData.id){
                            item = model
                            break
                        }
                    }
                    item?.let { onlineClassList.remove(item) }
                    onlineClassAdapter.notifyDataSetChanged()
                    // The empty-state message updates to match whatever remains in the list.
                    setEmptyMessage(onlineClassList.isEmpty())
                }

                override fun onFailure(call: Call<Bean>, t: Throwable) {
                    if (!isAdded) return
                    Log.d("classList", getString(R.string.msg_server_call_error))
                    binding.progressBar.visibility = View.GONE
                }

            })
    }

    /**
     * This shows a simple alert with a single OK button that only closes the dialog.
     */
    fun showMessage(title: String, message: String) {

        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(title)
        builder.setMessage(message)
        builder.setPositiveButton("OK") { dialog, _ -> dialog.dismiss() }
        val dialog = builder.create()
        dialog.show()
    }

    private fun markStudentAttForTeacher(itemDta: TodayClassesModel) {
        binding.progressBar.visibility = View.VISIBLE
        iService.markStudentAttForTeacher(userData.userId,userData.schoolId,userData.academicyearId,
            userData.teacherId!!,itemDta.id!!,itemDta.isCopyToClass)
            .enqueue(object : Callback<Bean>{
                // For a teacher, the conference link opens in every outcome, whether attendance
                // succeeded, failed or the request itself failed. Only the toast text differs.
                override fun onResponse(call: Call<Bean>, response: Response<Bean>) {
                    if (!isAdded) return
                    binding.progressBar.visibility = View.GONE
                    val bean = response.body()
                    if (bean != null && bean.rcode != null && bean.rcode == 100) {
                        Utility.showToast(context, "Attendance marked successfully")
                    }else if(bean != null && bean.rcode != null && bean.rcode == 502){
                        Utility.showToast(context, "We encountered error in saving your attendance. Please update your teacher to mark your attendance manually")
                    } else {
                        Utility.showToast(context, "We encountered error in saving your attendance. Please update your teacher to mark your attendance manually")
                    }
                    val intent =  Intent (Intent.ACTION_VIEW , Uri.parse(itemDta.videoConferencingLink))
                    startActivity(intent)
                }

                override fun onFailure(call: Call<Bean>, t: Throwable) {
                    if (!isAdded) return
                    binding.progressBar.visibility = View.GONE
                    val intent =  Intent (Intent.ACTION_VIEW , Uri.parse(itemDta.videoConferencingLink))
                    startActivity(intent)
                    Utility.showToast(context, "We encountered error in saving your attendance. Please update your teacher to mark your attendance manually")
                }

            })


    }

    /**
     * Each radio button sets the adapter's menuName before fetching, because both the adapter and
     * the Admin Join rule read that name.
     */
    private fun setupViewPager() {
        binding.imgFilter.setOnClickListener {
            // The filter sheet is opened on the parent fragment manager, and nothing in this
            // fragment reads its result.
            BSTechFilter.newInstance().show(parentFragmentManager,"")
        }
        binding.rbTodayClass.setOnClickListener {
            onlineClassAdapter.menuName = "todayClass"
            getTodayClasses()
        }

        // Schedule click event
        binding.rbSchedule.setOnClickListener {
            onlineClassAdapter.menuName = "schedule"
            getSchedule()
        }
        //Tomorrow click event
        binding.rbTomorrow.setOnClickListener {
            onlineClassAdapter.menuName = "tomorrow"
            getTomorrow()
        }
    }

    /**
     * This fetches today's classes for the selected class and subject.
     */
    private fun getTodayClasses() {
        binding.progressBar.visibility = View.VISIBLE
        var classId : Int = 0
        var subjectId : Int = 0
        // When no class or subject is selected, 0 is sent in its place.
        if (userPreference.classData != null){
            classId = userPreference.classData.Id
        }
        if (userPreference.subjectData != null){
            subjectId = userPreference.subjectData.id
        }
        val service = iService.getTodayClasses(
            userData.userId,
            classId,
            subjectId,
            userData.schoolId,
            userData.academicyearId
        )
        // The callback runs on the main thread and replaces the list contents before telling the
        // adapter.
        service?.enqueue(object : Callback<TodayClassBean?> {
            override fun onResponse(call: Call<TodayClassBean?>, response: Response<TodayClassBean?>) {
                binding.progressBar.visibility = View.GONE
                val bean = response.body()
                // The list is cleared before the body is checked. A null body therefore leaves an
                // empty list while the empty message keeps its previous state.
                onlineClassList.clear()
                if (bean != null) {
                    // Code 100 with data shows the rows, or the empty message if the data is an
                    // empty array. Code 502 and every other code clear the list and show the empty
                    // message.
                    if (bean.rcode != null && bean.rcode == 100 && bean.data != null) {
                        setEmptyMessage(false)
                        if (bean.data != null) onlineClassList.addAll(bean.data!!)
                        if (onlineClassList.isEmpty()) {
                            setEmptyMessage(true)
                        }
                    } else if(bean.rcode != null && bean.rcode == 502){
                        onlineClassList.clear()
                        setEmptyMessage(true)
                    } else {
                        onlineClassList.clear()
                        setEmptyMessage(true)
                    }
                }
                // The adapter is notified in every branch, including a null body, so the screen
                // always matches the list.
                onlineClassAdapter.notifyDataSetChanged()
            }

            override fun onFailure(call: Call<TodayClassBean?>, t: Throwable) {
                if (!isAdded) return
                Log.d("classList", getString(R.string.msg_server_call_error))
                binding.progressBar.visibility = View.GONE
                Utility.showToast(context, getString(R.string.msg_class_list_not_be_loaded))
            }
        })
    }

    /**
     * This fetches scheduled classes from the day after tomorrow through nine days ahead. If today
     * is the 10th, the request asks for the 12th through the 19th.
     */
    private fun getSchedule() {
        binding.progressBar.visibility = View.VISIBLE

        var classId = 0
        var subjectId = 0
        if (userPreference.classData != null){
            classId = userPreference.classData.Id
        }
        if (userPreference.subjectData != null){
            subjectId = userPreference.subjectData.id
        }

        val service = iService.getScheduleClasses(
            userData.userId,
            classId,
            subjectId,
            userData.schoolId,
            userData.academicyearId,getNextDate(),getEndDate()
        )
        service?.enqueue(object : Callback<TodayClassBean?> {
            override fun onResponse(call: Call<TodayClassBean?>, response: Response<TodayClassBean?>) {
                binding.progressBar.visibility = View.GONE
                val bean = response.body()
                onlineClassList.clear()
                if (bean != null) {
                    // There is no null check on the code here. If the code is 100 but data is
                    // null, the list stays empty and the empty message is shown.
                    if (bean.rcode == 100) {
                        setEmptyMessage(false)
                        if (bean.data != null) onlineClassList.addAll(bean.data!!)
                        if (onlineClassList.isEmpty()) {
                            setEmptyMessage(true)
                        }
                    } else if(bean.rcode != null && bean.rcode == 502){
                        onlineClassList.clear()
                        setEmptyMessage(true)
                    } else {
                        onlineClassList.clear()
                        setEmptyMessage(true)
                    }
                }
                onlineClassAdapter.notifyDataSetChanged()
            }

            override fun onFailure(call: Call<TodayClassBean?>, t: Throwable) {
                if (!isAdded) return
                Log.d("classList", getString(R.string.msg_server_call_error))
                binding.progressBar.visibility = View.GONE
                Utility.showToast(context, getString(R.string.msg_class_list_not_be_loaded))
            }
        })
    }

    /**
     * This fetches tomorrow only, sending the same dd-MMM-yyyy date as both the start and end of
     * the range.
     */
    private fun getTomorrow() {
        binding.progressBar.visibility = View.VISIBLE

        var classId = 0
        var subjectId = 0
        if (userPreference.classData != null){
            classId = userPreference.classData.Id
        }
        if (userPreference.subjectData != null){
            subjectId = userPreference.subjectData.id
        }
        val service = iService.getScheduleClasses(
            userData.userId,
            classId,
            subjectId,
            userData.schoolId,
            userData.academicyearId,getTomorrowDate(),getTomorrowDate()
        )
        service?.enqueue(object : Callback<TodayClassBean?> {
            override fun onResponse(call: Call<TodayClassBean?>, response: Response<TodayClassBean?>) {
                binding.progressBar.visibility = View.GONE
                val bean = response.body()
                onlineClassList.clear()
                if (bean != null) {
                    if (bean.rcode == 100) {
                        setEmptyMessage(false)
                        if (bean.data != null) onlineClassList.addAll(bean.data!!)
                        if (onlineClassList.isEmpty()) {
                            setEmptyMessage(true)
                        }
                    } else if(bean.rcode != null && bean.rcode == 502){
                        onlineClassList.clear()
                        setEmptyMessage(true)
                    } else {
                        onlineClassList.clear()
                        setEmptyMessage(true)
                    }
                }
                onlineClassAdapter.notifyDataSetChanged()
            }

            override fun onFailure(call: Call<TodayClassBean?>, t: Throwable) {
                if (!isAdded) return
                Log.d("classList", getString(R.string.msg_server_call_error))
                binding.progressBar.visibility = View.GONE
                Utility.showToast(context, getString(R.string.msg_class_list_not_be_loaded))
            }
        })
    }

    private fun visibilitySettings() {

    }

    /**
     * Passing true shows a message that depends on whether a class is selected in preferences.
     * Passing false hides the block and clears its text.
     */
    private fun setEmptyMessage(isVisible: Boolean) {
        if (isVisible) {
            if (userPreference.classData == null) {
                binding.includeBinding!!.noRecord.visibility = View.VISIBLE
                binding.includeBinding!!.noRecordMsg.setText(R.string.msg_select_class)
            } else {
                binding.includeBinding!!.noRecord.visibility = View.VISIBLE
                binding.includeBinding!!.noRecordMsg.text = "Classes are not scheduled for selected class and subject"
            }
        } else {
            binding.includeBinding!!.noRecord.visibility = View.GONE
            binding.includeBinding!!.noRecordMsg.text = ""
        }
    }

    private fun getCurrentDate(): String {
        return SimpleDateFormat("dd-MMM-yyyy").format(Calendar.getInstance().time)
    }

    /**
     * This returns today plus two days, formatted as dd-MMM-yyyy, and is the start date of the
     * schedule window.
     */
    private fun getNextDate(): String {
        val format = SimpleDateFormat("dd-MMM-yyyy")
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DATE , 2)
        return format.format(calendar.time)
    }

    /**
     * This returns today plus nine days and is the inclusive end of the schedule window.
     */
    fun getEndDate(): String {
        val format = SimpleDateFormat("dd-MMM-yyyy")
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DATE , 9)
        return format.format(calendar.time)
    }

    /**
     * This returns today plus one day and is used for both bounds of the tomorrow request.
     */
    fun getTomorrowDate(): String {
        val format = SimpleDateFormat("dd-MMM-yyyy")
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DATE , 1)
        return format.format(calendar.time)
    }

    /**
     * The itemData argument is not read. The fetches take class and subject from preferences, so
     * the refresh uses whatever is stored there.
     */
    fun refreshClassData(itemData: ClassModel) {
        classData = userPreference.classData
        refreshData()
    }

    /**
     * Any MessageEvent, including null, reloads the currently checked tab on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(messageEvent: MessageEvent?) {
        refreshData()
    }

    /**
     * This function picks the fetch from the checked radio button, not from menuName. If no button
     * is checked, nothing is reloaded.
     */
    private fun refreshData() {
        if (binding.rbTodayClass.isChecked) {
            getTodayClasses()
        } else if (binding.rbSchedule.isChecked) {
            getSchedule()
        } else if (binding.rbTomorrow.isChecked) {
            getTomorrow()
        }
    }

    override fun onStart() {
        super.onStart()
        // The fragment is registered only between onStart and onStop. Non-sticky events posted
        // while it is stopped never reach this subscriber.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }
}
