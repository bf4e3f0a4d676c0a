/*
 * Shows the members of the selected class in one RecyclerView, switching between a student list
 * and a teacher list through two radio buttons. onCreate builds the REST services and reads the
 * stored user and role. onActivityCreated wires both adapters and buttons, then loads students
 * only if a class is stored. getStudentData and getTeacherData each fetch with an asynchronous
 * Retrofit call, refill their backing list, attach the matching adapter and drive the progress bar
 * and the empty panel through setEmptyMessage. While the fragment is started it listens on the
 * default EventBus and reloads whichever list's button is checked.
 */
package com.solvirix.scientificstudy.classroom.frag

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.PopupMenu
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.solvirix.scientificstudy.Base.Model.UserModel
import com.solvirix.scientificstudy.Base.Repo.DataRepo
import com.solvirix.scientificstudy.Base.Repo.restService.BaseService
import com.solvirix.scientificstudy.Base.Repo.restService.IService
import com.solvirix.scientificstudy.Base.Repo.restService.StudentService
import com.solvirix.scientificstudy.Base.Repo.restService.TeacherService
import com.solvirix.scientificstudy.Dashboard.adapter.MemberAdapter
import com.solvirix.scientificstudy.Dashboard.adapter.TeacherAdapter
import com.solvirix.scientificstudy.Preference.UserPreference
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.Student.activity.StudentProfileActivity
import com.solvirix.scientificstudy.Student.model.StudentBean
import com.solvirix.scientificstudy.Student.model.StudentModel
import com.solvirix.scientificstudy.Utilities.Utility
import com.solvirix.scientificstudy.classroom.ClassRoomFragment
import com.solvirix.scientificstudy.classroom.model.MemberForTeacherBean
import com.solvirix.scientificstudy.classroom.model.MemberForTeacherModel
import com.solvirix.scientificstudy.databinding.FrMemberBinding
import com.solvirix.scientificstudy.eventModel.MessageEvent
import com.solvirix.scientificstudy.model.TodayClassesModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MemberFragment : Fragment() {
    /**
     * Each adapter is built in onActivityCreated around the same list instance the fetch methods
     * later clear and refill, so those lists must be changed in place and then notified rather
     * than replaced.
     */
    private lateinit var memberAdapter: MemberAdapter
    private lateinit var teacherAdapter: TeacherAdapter
    private lateinit var onlineClassList: ArrayList<TodayClassesModel>

    /**
     * Filled from the arguments bundle in onCreate; both stay null when the fragment was created
     * without arguments.
     */
    private var param1: String? = null
    private var param2: String? = null
    lateinit var binding: FrMemberBinding
    /**
     * Copied from userData.roleTitle in onCreate; callStudentData and visibilitySettings compare
     * it against exact strings such as "Teacher".
     */
    private lateinit var role: String
    private lateinit var studentList: ArrayList<StudentModel>
    lateinit var iService: IService

    lateinit var userData: UserModel
    lateinit var userPreference: UserPreference

    private lateinit var teacherList: ArrayList<MemberForTeacherModel>
    private lateinit var studentService: StudentService

    var service: BaseService? = null
    var teacherService: TeacherService? = null

    companion object {
        /**
         * Stores both strings under the keys "param1" and "param2", the same keys onCreate reads
         * back, so they survive fragment recreation through the arguments bundle.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            MemberFragment().apply {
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
        // The cast requires getService to return an object of the requested interface; otherwise
        // it throws ClassCastException here.
        studentService = DataRepo(StudentService::class.java, context).getService() as StudentService

        iService = DataRepo(IService::class.java, context).getService() as IService

        // userData and role keep the values read at this point, while classData is read from
        // userPreference afresh on every use below.
        userPreference = UserPreference.getInstance(activity)
        userData = userPreference.userData
        role = userData.roleTitle

        // Logs one "ScientificstudyApp" event per creation, with menu, sub-menu and page names
        // taken from class simple names under keys from string resources.
        val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
        val params = Bundle()
        params.putString(getString(R.string.str_menu_name), ClassRoomFragment::class.java.simpleName)
        params.putString(getString(R.string.str_sub_menu), MemberFragment::class.java.simpleName)
        params.putString(getString(R.string.str_page_name), MemberFragment::class.java.simpleName)
        firebaseAnalytics.logEvent("ScientificstudyApp", params)
        onlineClassList = ArrayList()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fr_member, container, false)
        return binding.root
    }


    /**
     * Runs after onCreateView, so binding is ready here; the fetch methods depend on the adapters
     * and lists created in this method.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.relativeLayout.visibility = View.GONE
        binding.edtSearch.visibility = View.GONE
        // New lists are created on each call, so a recreated view always starts empty until the
        // next fetch completes.
        studentList = ArrayList()
        teacherList = ArrayList()
        memberAdapter = MemberAdapter(context, studentList)
        teacherAdapter = TeacherAdapter(context, teacherList)

        // Only taps on a row's imgMoreOption view are handled, and only when the role title is
        // "Admin"; other roles get no menu.
        memberAdapter.setOnItemClickListener(object : MemberAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, view: View) {
                if (view.id == R.id.imgMoreOption) {
                    if (userData.roleTitle == "Admin") {
                        val itemData = memberAdapter.getItemData(position)
                        showMoreMenu(view, itemData)
                    }
                }
            }
        })
        // A single RecyclerView serves both lists; the fetch methods swap in memberAdapter or
        // teacherAdapter as their results arrive.
        binding.rvClassRoom.layoutManager = LinearLayoutManager(context)
        teacherAdapter.setOnItemClickListener(object : TeacherAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, view: View) {
            }
        })

        // Every click starts a fresh network load, even when the same button is clicked twice.
        binding.rbStudent.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                callStudentData()
            }
        })

        binding.rbTeacher.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                getTeacherData()
            }
        })

        visibilitySettings()

        // Without a stored class no request is sent and the panel asks for a selection; with one,
        // the student list loads at once.
        if (userPreference.classData == null) {
            binding.includeBinding!!.noRecord.visibility = View.VISIBLE
            binding.includeBinding!!.noRecordMsg.text = "Please select class and subject"
        } else {
            callStudentData()
        }
    }

    /**
     * The ContextThemeWrapper applies PopupCustomTheme_PopupMenu to the popup, which is anchored
     * to the tapped view at Gravity.END.
     */
    private fun showMoreMenu(actionView: View, itemData: StudentModel) {
        val contextThemeWrapper = ContextThemeWrapper(requireContext(), R.style.PopupCustomTheme_PopupMenu)
        val popupMenu = PopupMenu(contextThemeWrapper, actionView, Gravity.END)
        popupMenu.menuInflater.inflate(R.menu.member_more_menu, popupMenu.menu)

        popupMenu.setOnMenuItemClickListener(object : PopupMenu.OnMenuItemClickListener {
            override fun onMenuItemClick(item: MenuItem?): Boolean {
                when (item?.itemId) {

                    R.id.menu_detail -> {
                        // Open the student's profile
                        if (userData.roleTitle != "Parent") {
                            // Skipped for the "Parent" role; class id and name are only added when
                            // a class is stored, so the profile screen may receive only the
                            // student extras.
                            val intent: Intent = Intent(context, StudentProfileActivity::class.java)
                            intent.putExtra("studentId", itemData.Id)

                            if (userPreference.classData != null) {
                                intent.putExtra("classId", userPreference.classData.Id)
                                intent.putExtra("className", userPreference.classData.Name)
                            }
                            intent.putExtra("studentName", itemData.Name)
                            intent.putExtra("imgPath", itemData.ImagePath)
                            intent.putExtra("admNo", itemData.AdmissionNo)
                            intent.putExtra("parentUserId", itemData.ParentUserId)

                            startActivity(intent)
                        }
                    }

                    R.id.menu_in_active -> {
                        // In Active Student
                        val jsonString = Gson().toJson(itemData)
                        // The student is serialized with Gson so it can be passed as a single
                        // String to BSInActive.newInstance, whose result is shown on the parent
                        // fragment manager with an empty tag.
                        BSInActive.newInstance(jsonString).show(parentFragmentManager, "")
                    }

                }
                // Returning true marks every menu click as handled, including ids not matched
                // above.
                return true
            }
        })
        popupMenu.show()
    }

    /**
     * Each of the three listed roles calls getStudentData; any other role string matches no
     * branch, so no student request is made for it.
     */
    private fun callStudentData() {
        when (role) {
            "Parent" -> {
                getStudentData()

            }
            "Admin" -> {
                getStudentData()

            }
            "Teacher" -> {
                getStudentData()
            }
        }
    }

    /**
     * Only the "Teacher" role changes the layout, showing the grade label and hiding the filter
     * icon; other roles keep the layout defaults.
     */
    private fun visibilitySettings() {

        if (role == "Teacher") {
            binding.txtGrade.visibility = View.VISIBLE
            binding.imgFilter.visibility = View.GONE
        }
    }

    private fun getTeacherData() {
        binding.progressBar.visibility = View.VISIBLE
        // Falls back to class id 0 when no class is stored, and still sends the request.
        val classId = if (userPreference.classData != null) {
            userPreference.classData!!.Id
        } else {
            0
        }
        val schoolId: Int = userData.schoolId
        val academicyearId: Int = userData.academicyearId
        val userId: Int = userData.userId
        // Sends school, academic year, class and user ids; the callback runs on the main thread,
        // which is why it updates views directly.
        studentService.getMemberForTeacher(schoolId, academicyearId, classId, userId).enqueue(object : Callback<MemberForTeacherBean?> {
            override fun onResponse(call: Call<MemberForTeacherBean?>, response: Response<MemberForTeacherBean?>) {
                studentList.clear()
                memberAdapter.notifyDataSetChanged()
                val contact = response.body()

                // The teacher list is cleared here, but the student list is cleared first too, and
                // the member adapter is told of that change even while the teacher adapter is shown.
                teacherList.clear()
                if (contact != null) {
                    // rcode 100 counts as success, 502 as no records, and any other code shows a
                    // toast; a null body, as Retrofit gives for non-2xx responses, skips all
                    // three.
                    when (contact.rcode) {
                        100 -> {
                            setEmptyMessage(false)

                            if (contact.data != null) {
                                for (items in contact.data) {
                                    teacherList.add(items)
                                }
                                // teacherAdapter is only attached when rcode is 100 and data is
                                // non-null.
                                binding.rvClassRoom.adapter = teacherAdapter
                            }
                        }
                        502 -> {
                            setEmptyMessage(true)
                        }
                        else -> {
                            Utility.showToast(context, "Student list could not be loaded. Please try again.")
                        }
                    }
                }

                // Runs after the rcode branch in every case, so rcode 100 with zero teachers first
                // hides the panel and then shows it again here.
                if (teacherList.isEmpty()) {
                    setEmptyMessage(true)
                } else {
                    teacherAdapter.notifyDataSetChanged()
                }
                // Hidden after every response path, including the toast and null-body paths.
                binding.progressBar.visibility = View.GONE
            }

            // Called for network or conversion failures; nothing is cleared here, so the lists
            // keep their contents from before the call.
            override fun onFailure(call: Call<MemberForTeacherBean?>, t: Throwable) {
                Log.d("Student List", "server call error")
                binding.progressBar.visibility = View.GONE
                Utility.showToast(context, "Student list could not be loaded. Please try again.")
            }
        })
    }

    /**
     * Requests students by class id alone, with the same 0 fallback when no class is stored.
     */
    private fun getStudentData() {
        binding.progressBar.visibility = View.VISIBLE
        val classId = if (userPreference.classData != null) {
            userPreference.classData!!.Id
        } else {
            0
        }
        studentService.getStudents(classId).enqueue(object : Callback<StudentBean?> {
            override fun onResponse(call: Call<StudentBean?>, response: Response<StudentBean?>) {
                studentList.clear()
                memberAdapter.notifyDataSetChanged()
                val contact = response.body()
                if (contact != null) {
                    // Same rcode handling as getTeacherData: 100 loads data, 502 shows the empty
                    // panel and any other code shows a toast.
                    when (contact.rcode) {
                        100 -> {
                            setEmptyMessage(false)
                            if (contact.data != null) {
                                for (items in contact.data) {
                                    studentList.add(items)
                                }
                                binding.rvClassRoom.adapter = memberAdapter
                            }
                        }
                        502 -> {
                            setEmptyMessage(true)
                        }
                        else -> {
                            Utility.showToast(context, "Student list could not be loaded. Please try again.")
                        }
                    }
                }

                // Unlike the teacher path, an empty result still attaches memberAdapter, so the
                // RecyclerView stops showing a teacher list before the empty panel appears.
                if (studentList.isEmpty()) {
                    binding.rvClassRoom.adapter = memberAdapter
                    setEmptyMessage(true)
                } else {
                    memberAdapter.notifyDataSetChanged()

                }
                binding.progressBar.visibility = View.GONE
            }

            override fun onFailure(call: Call<StudentBean?>, t: Throwable) {
                Log.d("Student List", "server call error")
                binding.progressBar.visibility = View.GONE
                // Like the other callbacks, this passes context, which may be null if the
                // fragment has been detached when the call fails.
                Utility.showToast(context, "Student list could not be loaded. Please try again.")
            }
        })
    }

    /**
     * MAIN thread mode lets the reload touch views directly; the event's contents are ignored, and
     * if neither radio button is checked nothing reloads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent?) {
        if (binding.rbStudent.isChecked) {
            callStudentData()
        } else if (binding.rbTeacher.isChecked) {
            getTeacherData()
        }
    }

    fun refresh() {


    }

    override fun onStart() {
        super.onStart()

        // Registering here and unregistering in onStop means events are only delivered while the
        // fragment is started and its view exists.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()

        // Without this, the bus would keep a reference to the fragment and deliver events after
        // its view is gone.
        EventBus.getDefault().unregister(this)
    }

    /**
     * When showing, the text depends first on whether a class is stored and then on which radio
     * button is checked; if neither is checked, the panel becomes visible with its previous text.
     * Hiding also clears the text.
     */
    private fun setEmptyMessage(isVisible: Boolean) {
        if (isVisible) {
            if (userPreference.classData == null) {
                binding.includeBinding!!.noRecord.visibility = View.VISIBLE
                binding.includeBinding!!.noRecordMsg.text = getString(R.string.msg_select_class)
            } else {
                binding.includeBinding!!.noRecord.visibility = View.VISIBLE
                if (binding.rbStudent.isChecked) {
                    binding.includeBinding!!.noRecordMsg.text = getString(R.string.msg_no_record_found)
                } else if (binding.rbTeacher.isChecked) {
                    binding.includeBinding!!.noRecordMsg.text = "There are no assigned teachers yet for this class"
                }
            }
        } else {
            binding.includeBinding!!.noRecord.visibility = View.GONE
            binding.includeBinding!!.noRecordMsg.text = ""
        }
    }


}
