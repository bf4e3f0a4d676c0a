/*
 * Shows exam lists for the selected class, with a horizontal row of tabs whose labels depend on
 * the user's role: Admin, Teacher and any other role get today's, scheduled and all exams, while
 * Parent gets today's, attempted, not attempted and declared results. A tab tap goes through
 * callApi, which stores an exam type string on ExamAdapter and starts one Retrofit request. The
 * request's callback fills itemList or stuResultList and attaches the matching adapter to the
 * shared rvClassRoom list. Row clicks read that stored exam type and the role to pick a URL, which
 * is prefixed with Constants.SUBDOMAIN and handed to the host navigator. An EventBus message
 * reloads whichever tab is current, and setEmptyMessage shows a role- and tab-specific text
 * whenever nothing is listed.
 */
package com.solvirix.scientificstudy.classroom.frag

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.solvirix.scientificstudy.Base.Constants
import com.solvirix.scientificstudy.Base.Model.ClassModel
import com.solvirix.scientificstudy.Base.Model.UserModel
import com.solvirix.scientificstudy.Base.Repo.DataRepo
import com.solvirix.scientificstudy.Base.Repo.restService.IService
import com.solvirix.scientificstudy.Dashboard.adapter.ExamAdapter
import com.solvirix.scientificstudy.Dashboard.adapter.StudentResultDeclareAdapter
import com.solvirix.scientificstudy.Dashboard.fragment.BSTechFilter
import com.solvirix.scientificstudy.Dashboard.navigator.DashboardTeachTabNavigator
import com.solvirix.scientificstudy.Preference.UserPreference
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.Utilities.Utility
import com.solvirix.scientificstudy.classroom.ClassRoomFragment
import com.solvirix.scientificstudy.classroom.model.TodayExamBean
import com.solvirix.scientificstudy.classroom.model.TodayExamModel
import com.solvirix.scientificstudy.databinding.FrOnlineExamBinding
import com.solvirix.scientificstudy.eventModel.MessageEvent
import com.solvirix.scientificstudy.library.RadiobuttonAdapter
import com.solvirix.scientificstudy.library.model.RadioButtonModel
import com.solvirix.scientificstudy.model.FilterExam
import com.solvirix.scientificstudy.model.FilterForExamDate
import com.solvirix.scientificstudy.model.TodayClassesModel
import com.solvirix.scientificstudy.model.stDeclareResult.StudentResultDeclareBean
import com.solvirix.scientificstudy.model.stDeclareResult.StudentResultDeclareModel

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

import kotlin.jvm.JvmStatic

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The host must implement DashboardTeachTabNavigator (see onAttach), because every row click is
 * delegated to it; otherwise mNavigator stays unset and the first click throws
 * UninitializedPropertyAccessException.
 */
class OnlineExamFragment : Fragment() {

    private var param1: String? = null
    private var param2: String? = null
    /**
     * Set in onCreateView; later methods and every async callback write through it, which is why
     * each callback returns early once the fragment is no longer added.
     */
    lateinit var binding: FrOnlineExamBinding
    lateinit var iService: IService
    lateinit var userPreference: UserPreference
    lateinit var userData: UserModel
    /**
     * Copied once from userData.roleTitle in onCreate and compared as exact strings "Admin",
     * "Teacher" and "Parent", so any other spelling or case falls into the else branches.
     */
    private lateinit var role: String
    private lateinit var rbAdapter: RadiobuttonAdapter
    private lateinit var mNavigator: DashboardTeachTabNavigator
    private lateinit var examAdapter: ExamAdapter
    private lateinit var studentResultDeclareAdapter: StudentResultDeclareAdapter
    /**
     * Index of the last tapped tab, used by onMessageEvent to reload that same tab; it stays 0
     * until a tab is tapped, so reloads hit the first tab by default.
     */
    private var currentSubItemPos = 0
    /**
     * Shared by reference with examAdapter and cleared and refilled in place rather than replaced,
     * so the adapter sees new rows once notifyDataSetChanged runs.
     */
    private lateinit var itemList: ArrayList<TodayExamModel>
    /**
     * Shared by reference with studentResultDeclareAdapter in the same way that itemList is shared
     * with examAdapter.
     */
    private lateinit var stuResultList: ArrayList<StudentResultDeclareModel>
    private var onlineClassList: ArrayList<TodayClassesModel>? = null
    private var classData: ClassModel? = null

    /**
     * Each field holds only the latest request of its kind and is overwritten on every load;
     * examScheduleForTeacherAdmin is reused by both getExamScheduleForAT and getExamListForAT.
     */
    private lateinit var studentDeclaredResultsCall: Call<StudentResultDeclareBean>
    private lateinit var examScheduleForTeacherAdmin: Call<TodayExamBean>
    private lateinit var todayExamForParent: Call<TodayExamBean>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The keys match those written by newInstance; when arguments are absent, both params stay
        // null.
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
        // Service, user data and role are read here, before any view exists, because
        // onActivityCreated and every loader depend on them being set.
        iService = DataRepo(IService::class.java, context).getService()
        userPreference = UserPreference.getInstance(activity)
        userData = userPreference.userData
        role = userData.roleTitle

        // Logs one screen event: the menu key gets ClassRoomFragment's simple name, and both the
        // sub menu and page keys get this fragment's simple name, with the key strings taken from
        // resources.
        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
        val bundle = Bundle()
        bundle.putString(getString(R.string.str_menu_name), ClassRoomFragment::class.java.getSimpleName())
        bundle.putString(getString(R.string.str_sub_menu), OnlineExamFragment::class.java.getSimpleName())
        bundle.putString(getString(R.string.str_page_name), OnlineExamFragment::class.java.getSimpleName())
        mFirebaseAnalytics.logEvent("ScientificstudyApp", bundle)

        onlineClassList = ArrayList()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without attaching to the container; the fragment manager adds the returned root
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fr_online_exam, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The search row and its layout stay hidden here; only the tabs and the result list are
        // used.
        binding.relativeLayout.visibility = View.GONE
        binding.edtSearch.visibility = View.GONE
        itemList = ArrayList()
        stuResultList = ArrayList()
        examAdapter = ExamAdapter(requireContext(), itemList)
        // Behaviour depends on both the role and examAdapter.examType, which callApi sets on each
        // tab change, so the same row opens different URLs per tab. Every branch prefixes the
        // item's URL with Constants.SUBDOMAIN and passes false to performSilentLogin.
        examAdapter.setOnItemClickListener(object : ExamAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, view: View?) {
                val item = examAdapter.getItemData(position)
                when (userData.roleTitle) {
                    "Parent" -> {
                        when (examAdapter.examType) {
                            "todayexam" -> {
                                mNavigator.performSilentLogin(
                                    Constants.SUBDOMAIN + item.launchExamURL,
                                    false
                                )
                            }
                            "attemptedexams" -> {
                                // In the attempted tab, the report button opens resultURL only
                                // when isResultDeclared is true; false or null does nothing. Any
                                // other view on the row launches the exam, but only for the
                                // Practice Exam and Revision Exam modes; other modes do nothing.
                                if (view!!.id == R.id.btnViewReport) {
                                    if (item.isResultDeclared == true) {
                                        mNavigator.performSilentLogin(
                                            Constants.SUBDOMAIN + item.resultURL,
                                            false
                                        )
                                    }
                                } else {
                                    when (item.examModeString) {
                                        "Practice Exam" -> {
                                            mNavigator.performSilentLogin(Constants.SUBDOMAIN + item.launchExamURL.toString(), false)
                                        }
                                        "Revision Exam" -> {
                                            mNavigator.performSilentLogin(Constants.SUBDOMAIN + item.launchExamURL.toString(), false)
                                        }
                                    }
                                }
                            }
                            "un-attemptedexams" -> {
                                // The not-attempted tab ignores which view was clicked and
                                // launches only for the same two exam modes.
                                when (item.examModeString) {
                                    "Practice Exam" -> {
                                        mNavigator.performSilentLogin(Constants.SUBDOMAIN + item.launchExamURL.toString(), false)
                                    }
                                    "Revision Exam" -> {
                                        mNavigator.performSilentLogin(Constants.SUBDOMAIN + item.launchExamURL.toString(), false)
                                    }
                                }
                            }
                            "declared" -> {
                                mNavigator.performSilentLogin(
                                    Constants.SUBDOMAIN + item.launchExamURL.toString(),
                                    false
                                )
                            }
                        }
                    }
                    "Teacher", "Admin" -> {
                        // For Teacher and Admin, the report button opens downloadExamDetailsURL
                        // and the join button opens editExamUrl, whatever the tab; clicks on any
                        // other view id are ignored.
                        if (view!!.id == R.id.btnViewReport) {
                            mNavigator.performSilentLogin(
                                Constants.SUBDOMAIN + item.downloadExamDetailsURL,
                                false
                            )
                        } else if (view.id == R.id.btnJoin) {
                            mNavigator.performSilentLogin(
                                Constants.SUBDOMAIN + item.editExamUrl,
                                false
                            )
                        }
                    }
                }
            }
        })


        // Used for the Parent Declared tab; its rows always open resultURL, whichever view was
        // clicked.
        studentResultDeclareAdapter = StudentResultDeclareAdapter(requireContext(), stuResultList)
        studentResultDeclareAdapter.setOnItemClickListener(object : StudentResultDeclareAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, view: View?) {
                val item = studentResultDeclareAdapter.getItemData(position)
                    mNavigator.performSilentLogin(Constants.SUBDOMAIN + item.resultURL.toString(), false)
            }
        })
        // examAdapter is the starting adapter; loaders swap studentResultDeclareAdapter in or back
        // as their responses arrive.
        binding.rvClassRoom.run {
            layoutManager = LinearLayoutManager(context)
            adapter = examAdapter
        }
        // The order is needed because setTeacherMenu creates rbAdapter, which the callApi call
        // below reads with getItem(0).
        setupViewPager();
        visibiltySettings();
        setTeacherMenu(ArrayList<RadioButtonModel>())

        // With no stored class data, no request is made and the select prompt is shown instead.
        if (userPreference.classData == null) {
            binding.includeBinding!!.noRecord.visibility = View.VISIBLE
            binding.includeBinding!!.noRecordMsg.setText("Please select class and subject")
        } else {
            callApi(rbAdapter.getItem(0))
        }
    }

    /**
     * Fills the given list with the role's tab labels, builds rbAdapter on it as a horizontal list
     * and wires tab taps to callApi. The labels must match the strings callApi switches on, e.g.
     * "Not Attempted" maps to the un-attemptedexams type; a label that matches no case loads
     * nothing.
     */
    private fun setTeacherMenu(list: ArrayList<RadioButtonModel>) {
        when (role) {
            "Admin", "Teacher" -> {
                val arr_ = arrayOf(
                    "Today's Exam",
                    "Scheduled",
                    "Exams"
                )
                for (arr in arr_) {
                    val md = RadioButtonModel()
                    md.name = arr
                    list.add(md)
                }
            }
            "Parent" -> {
                val arr_ = arrayOf(
                    "Today's Exam",
                    "Attempted",
                    "Not Attempted",
                    "Declared"
                )
                for (arr in arr_) {
                    val md = RadioButtonModel()
                    md.name = arr
                    list.add(md)
                }
            }
            else -> {
                val arr_ = arrayOf(
                    "Today's Exam",
                    "Scheduled",
                    "Exams"
                )
                for (arr in arr_) {
                    val md = RadioButtonModel()
                    md.name = arr
                    list.add(md)
                }
            }
        }

        rbAdapter = RadiobuttonAdapter(requireContext(), list)
        binding.rvExam.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.rvExam.adapter = rbAdapter
        rbAdapter.setOnItemClickListener(object : RadiobuttonAdapter.OnItemClickListener {
            override fun onItemClick(i: Int, view: View?) {
                // Saved before loading, so that an EventBus reload repeats this tab.
                currentSubItemPos = i;
                callApi(rbAdapter.getItem(i))


            }

        })

        if (userPreference.classData == null) {
            binding.includeBinding!!.noRecord.visibility = View.VISIBLE
            binding.includeBinding!!.noRecordMsg.setText("Please select class and subject")
        } else {
            callApi(rbAdapter.getItem(0))
        }

    }

    /**
     * Sets examAdapter.examType before the request, so row clicks and setEmptyMessage read the new
     * tab's type even before results arrive. Admin/Teacher Today's Exam and Scheduled share
     * getExamScheduleForAT, which picks its date range from that type; Parent passes the type
     * string on as the menu value, and Declared goes to a separate endpoint and adapter.
     */
    private fun callApi(item: RadioButtonModel) {
        when (role) {
            "Admin", "Teacher" -> {
                when (item.name) {
                    "Today's Exam" -> {
                        examAdapter.examType = ("todayexam")
                        getExamScheduleForAT();
                    }
                    "Scheduled" -> {
                        examAdapter.examType = ("scheduled")
                        getExamScheduleForAT();
                    }
                    "Exams" -> {
                        examAdapter.examType = ("exams")
                        getExamListForAT()
                    }
                }
            }
            "Parent" -> {
                when (item.name) {
                    "Today's Exam" -> {
                        examAdapter.examType = ("todayexam")
                        getTodayExamForParent("todayexam");
                    }
                    "Attempted" -> {
                        examAdapter.examType = ("attemptedexams")
                        getTodayExamForParent("attemptedexams");
                    }
                    "Not Attempted" -> {
                        examAdapter.examType = ("un-attemptedexams")
                        getTodayExamForParent("un-attemptedexams");
                    }
                    "Declared" -> {
                        examAdapter.examType = ("declared")
                        getStudentDeclaredResults("declared");
                    }
                }
            }
        }

    }

    /**
     * Only Parent changes the header: the grade text is shown and the filter icon hidden, so
     * parents have no way to open BSTechFilter from here.
     */
    private fun visibiltySettings() {
        when (role) {
            "Parent"->
            {
                binding.txtGrade.visibility=View.VISIBLE
                binding.imgFilter.visibility=View.GONE

            }

        }
    }



    /**
     * Wires the filter icon to create a new BSTechFilter on each tap, shown with an empty tag
     * through the parent fragment manager.
     */
    private fun setupViewPager() {
        binding.imgFilter.setOnClickListener { BSTechFilter.newInstance().show(parentFragmentManager, "") }

    }


    /**
     * Loads the parent's list for one menu type (todayexam, attemptedexams or un-attemptedexams,
     * as passed by callApi). The student id comes from the stored class data, so without it the
     * empty prompt is shown and nothing is sent.
     */
    private fun getTodayExamForParent(menu: String) {
        if (userPreference.classData == null) {
            setEmptyMessage(true)
            return
        }
        binding.progressBar.visibility = View.VISIBLE
        // The filter argument is a fixed JSON literal with SearchKey, SubjectId and ExamMode keys,
        // all left blank, rather than a serialized filter object.
        todayExamForParent = iService.getTodayExamForParent(
            userData.userId, userData.schoolId, userData.academicyearId,"{\"SearchKey\":\"\",\"SubjectId\":\"\",\"ExamMode\":\"\"}",
                userPreference.classData.studentId, menu
        )
        todayExamForParent.enqueue(object : Callback<TodayExamBean> {
            override fun onResponse(call: Call<TodayExamBean>, response: Response<TodayExamBean>) {
                // The response can arrive after the fragment is detached; returning early keeps it
                // from touching binding or a null context.
                if (!isAdded) return
                val res = response.body()
                binding.progressBar.visibility = View.GONE
                // A null body, which Retrofit gives for a non-2xx HTTP status, only hides the
                // progress bar and leaves the previous rows on screen.
                if (res != null) {
                    // Only rcode 100 fills the list. Code 100 with an empty list still reattaches
                    // and notifies, then shows the empty message; 100 with null data shows the
                    // message and a toast. 502 clears the list; any other code keeps the rows but
                    // shows the empty message and a toast.
                    when (res.rcode) {
                        100 -> {
                            if (res.data != null) {
                                setEmptyMessage(false);
                                itemList.clear()
                                itemList.addAll(res.data)
                                // Reattached because the Declared tab may have swapped in
                                // studentResultDeclareAdapter.
                                binding.rvClassRoom.adapter = examAdapter
                                examAdapter.notifyDataSetChanged()
                                if (itemList.isEmpty()) {
                                    setEmptyMessage(true);
                                }
                            } else {
                                setEmptyMessage(true);
                                Utility.showToast(context, R.string.msg_class_list_not_loaded)
                            }
                        }
                        502 -> {
                            itemList.clear()
                            binding.rvClassRoom.adapter = examAdapter
                            setEmptyMessage(true);
                        }
                        else -> {
                            setEmptyMessage(true);
                            Utility.showToast(context, R.string.msg_class_list_not_loaded)
                        }
                    }
                }
            }

            // A network failure only hides the spinner; the previous rows and message stay as they
            // were.
            override fun onFailure(call: Call<TodayExamBean>, t: Throwable) {
                if (!isAdded) return
                binding.progressBar.visibility = View.GONE
            }
        })
    }

    /**
     * Loads declared results for the student in the stored class data. Without class data it shows
     * a toast, not the empty message.
     */
    private fun getStudentDeclaredResults(menu: String) {
        if (userPreference.classData!=null) {
            val studentId =userPreference.classData.studentId
            binding.progressBar.visibility = View.VISIBLE
            studentDeclaredResultsCall = iService.getStudentDeclaredResults(
                userData.userId, userData.schoolId, userData.academicyearId,studentId
            )
            studentDeclaredResultsCall.enqueue(object : Callback<StudentResultDeclareBean> {
                override fun onResponse(call: Call<StudentResultDeclareBean>, response: Response<StudentResultDeclareBean>) {
                    if (!isAdded) return
                    val res = response.body()
                    binding.progressBar.visibility = View.GONE
                    // The result adapter is attached and its list cleared as soon as any response
                    // arrives, so a null body or a non-100 code leaves an empty result list on
                    // screen.
                    stuResultList.clear()

                    binding.rvClassRoom.adapter = studentResultDeclareAdapter
                    if (res != null) {
                        when (res.rcode) {
                            100 -> {
                                if (res.data != null) {
                                    setEmptyMessage(false);
                                    // itemList is emptied too, so a later switch back to
                                    // examAdapter starts empty until its own load completes.
                                    itemList.clear()
                                    stuResultList.clear()
                                    stuResultList.addAll(res.data)
                                    binding.rvClassRoom.adapter = studentResultDeclareAdapter
                                    studentResultDeclareAdapter.notifyDataSetChanged()


                                }else{
                                    setEmptyMessage(true)

                                }

                            }
                            502 -> {
                                setEmptyMessage(true)

                            }
                            else -> {
                                setEmptyMessage(true)
                            }
                        }
                    }
                }

                override fun onFailure(call: Call<StudentResultDeclareBean>, t: Throwable) {
                    if (!isAdded) return
                    binding.progressBar.visibility = View.GONE
                }
            })
        }
        else
            {
            Utility.showToast(context, "Please select student");
        }
    }




    /**
     * Builds a date filter from examAdapter.examType and serializes it with Gson. For todayexam
     * both dates are today; for scheduled the range runs from tomorrow to nine days ahead, e.g.
     * with today as day 0, days 1 through 9 inclusive. Other types leave the dates unset here.
     */
    private fun getExamScheduleForAT() {

       val filterExam = FilterForExamDate();
        when(examAdapter.examType)
        {
            "todayexam"->
            {
                filterExam.startDate=getCurrentDate();
                filterExam.endDate=getCurrentDate();
            }
            "scheduled"->
            {
                filterExam.startDate = getNextDate();
                filterExam.endDate = getEndDate();
            }
        }

        binding.progressBar.visibility = View.VISIBLE
        var filterString = Gson().toJson(filterExam)
        examScheduleForTeacherAdmin = iService.getTodayExamForTeacherAdmin(
                userData.userId, userData.schoolId,filterString
        )
        examScheduleForTeacherAdmin.enqueue(object : Callback<TodayExamBean> {
            override fun onResponse(call: Call<TodayExamBean>, response: Response<TodayExamBean>) {
                if (!isAdded) return
                val res = response.body()
                binding.progressBar.visibility = View.GONE
                // Unlike the parent loader, a null or empty data list and every code other than
                // 100 clear itemList, and notifyDataSetChanged below runs for every response, even
                // one with a null body.
                if (res != null) {
                    when (res.rcode) {
                        100 -> {
                            if (res.data != null && !res.data.isEmpty()) {
                                setEmptyMessage(false);
                                itemList.clear()
                                itemList.addAll(res.data)
                                binding.rvClassRoom.adapter = examAdapter

                                if (itemList.isEmpty()) {
                                    setEmptyMessage(true);
                                }
                            } else {
                                itemList.clear()
                                setEmptyMessage(true);
                            }
                        }
                        502 -> {
                            itemList.clear()
                            setEmptyMessage(true)

                        }
                        else-> {
                            itemList.clear()
                            setEmptyMessage(true)
                        }
                    }

                }
                examAdapter.notifyDataSetChanged();
            }

            override fun onFailure(call: Call<TodayExamBean>, t: Throwable) {
                if (!isAdded) return
                binding.progressBar.visibility = View.GONE
            }
        })
    }


    /**
     * Loads all exams for Admin or Teacher, sending a default FilterExam serialized by Gson and
     * trimmed of leading and trailing whitespace. The role is lowercased with Locale.ROOT, e.g.
     * "Teacher" becomes "teacher", so the value does not change with the device language.
     */
    private fun getExamListForAT() {
        val filterExam = FilterExam();

        binding.progressBar.visibility = View.VISIBLE
        var filterString = Gson().toJson(filterExam).toString();
        filterString = filterString.trimStart();
        filterString = filterString.trimEnd();

        // Overwrites the same Call field used for the schedule request, so only the latest
        // Admin/Teacher request is held.
        examScheduleForTeacherAdmin = iService.getExamListForTeacherAdmin(
                userData.userId, userData.schoolId,filterString,role.lowercase(Locale.ROOT)
        )
        examScheduleForTeacherAdmin.enqueue(object : Callback<TodayExamBean> {
            override fun onResponse(call: Call<TodayExamBean>, response: Response<TodayExamBean>) {
                if (!isAdded) return
                val res = response.body()
                binding.progressBar.visibility = View.GONE
                // Handled like getExamScheduleForAT, plus a "Results not found!" toast when code
                // 100 brings no data or when the code is neither 100 nor 502.
                if (res != null) {
                    when (res.rcode) {
                        100 -> {
                            if (res.data != null && !res.data.isEmpty()) {
                                setEmptyMessage(false);
                                itemList.clear()
                                itemList.addAll(res.data)
                                binding.rvClassRoom.adapter = examAdapter

                                if (itemList.isEmpty()) {
                                    setEmptyMessage(true);
                                }
                            } else {
                                itemList.clear()
                                setEmptyMessage(true);
                                Utility.showToast(context, "Results not found!")
                            }
                        }
                        502 -> {
                            itemList.clear()
                            setEmptyMessage(true)
                        }
                        else-> {
                            itemList.clear()
                            setEmptyMessage(true)
                            Utility.showToast(context, "Results not found!")
                        }
                    }

                }
                examAdapter.notifyDataSetChanged();
            }

            override fun onFailure(call: Call<TodayExamBean>, t: Throwable) {
                if (!isAdded) return
                binding.progressBar.visibility = View.GONE
            }
        })
    }

    /**
     * No locale or time zone is given, so the formatter uses the device defaults; the result is a
     * MM/dd/yyyy string that goes into the filter JSON.
     */
    fun getCurrentDate(): String {
        val sdf = SimpleDateFormat("MM/dd/yyyy")
        val c = Calendar.getInstance()
        return sdf.format(c.time)
    }
    /**
     * Today plus nine days, the inclusive end of the scheduled range; Calendar.add rolls over
     * month and year ends.
     */
    fun getEndDate(): String {
        val sdf = SimpleDateFormat("MM/dd/yyyy")
        val c = Calendar.getInstance()
        c.add(Calendar.DATE, 9)  // number of days to add
        return sdf.format(c.time)
    }

    /**
     * Tomorrow, the start of the scheduled range, so the Scheduled tab leaves out today's exams,
     * which the Today's Exam tab covers.
     */
    private fun getNextDate(): String {
        val sdf = SimpleDateFormat("MM/dd/yyyy")
        val c = Calendar.getInstance()
        c.add(Calendar.DATE, 1)  // number of days to add
        return sdf.format(c.time)
    }

    fun refreshClassData(itemData: ClassModel) {
        classData = itemData
    }

    /**
     * Any MessageEvent, whatever it carries, reloads the tab at currentSubItemPos on the main
     * thread. rbAdapter already exists when events arrive, because onActivityCreated runs before
     * onStart registers the subscriber.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent?) {
        callApi(rbAdapter.getItem(currentSubItemPos))

    }

    override fun onStart() {
        super.onStart()
        // Registration is paired with unregister in onStop, so events sent while the fragment is
        // stopped are not delivered and no reload runs in the background.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * With false, it hides the panel and clears its text. With true, it picks the text: the class
     * prompt when no class data is stored, otherwise by role and examAdapter.examType. Parent gets
     * a today-specific text for todayexam; Admin gets a scheduled-exams text for both scheduled
     * and exams; Teacher and other roles always get the generic text.
     */
    private fun setEmptyMessage(isVisible: Boolean) {

        if (isVisible) {
            if (userPreference.classData == null) {
                binding.includeBinding!!.noRecord.visibility = View.VISIBLE
                binding.includeBinding!!.noRecordMsg.setText(R.string.msg_select_class);
            } else {
                binding.includeBinding!!.noRecord.visibility = View.VISIBLE
                val examType = examAdapter.examType;
                if (role == "Parent") {
                    when (examType) {
                        "todayexam" -> {
                            binding.includeBinding!!.noRecordMsg
                                .text = "We do not have any exams scheduled for you today"
                        }                            
                        else -> {
                            binding.includeBinding!!.noRecordMsg.text = "We do not have any exams scheduled."
                        }
                    }
                } else if (role == "Admin") {

                    when (examType) {
                        "scheduled" -> {
                            binding.includeBinding!!.noRecordMsg
                                .text = "We do not have any scheduled exams for you"
                        }
                        "exams" -> {
                            binding.includeBinding!!.noRecordMsg
                                .text = "We do not have any scheduled exams for you"
                        }
                        else -> {
                            binding.includeBinding!!.noRecordMsg.text = "We do not have any exams scheduled."
                        }
                    }
                } else {
                    binding.includeBinding!!.noRecordMsg.text = "We do not have any exams scheduled."
                }
            }
        } else {
            binding.includeBinding!!.noRecord.visibility = View.GONE
            binding.includeBinding!!.noRecordMsg.text = ""

        }

    }



    /**
     * Tries the attach context first, then the activity; if neither implements
     * DashboardTeachTabNavigator, mNavigator stays unset.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is DashboardTeachTabNavigator) {
            mNavigator = context
        } else if (activity is DashboardTeachTabNavigator) {
            mNavigator = activity as DashboardTeachTabNavigator
        }
    }

    /**
     * newInstance stores both strings under the param1 and param2 keys that onCreate reads back;
     * being in arguments, they survive when the system re-creates the fragment.
     */
    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            OnlineExamFragment().apply {
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }


}
