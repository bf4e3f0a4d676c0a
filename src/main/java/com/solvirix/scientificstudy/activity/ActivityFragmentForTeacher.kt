/*
 * Shows a dashboard with a seven-day date strip and one vertical list. Depending on the selected
 * tab, the list holds either activity cards for the chosen date or broadcast messages. onAttach
 * captures the host navigator and onCreateView inflates the binding. onActivityCreated then builds
 * the lists and adapters and ends with setupViewPager, which adds the tabs and starts the first
 * two network loads. Each response refills its list in place, refreshes its adapter only while
 * that adapter's tab is showing, and lets setEmptyMessage switch the no-record panel for the
 * current tab. EventBus events received between onStart and onStop reload the data, and card taps
 * are routed by card type.
 */
package com.solvirix.scientificstudy.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityOptionsCompat
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solvirix.scientificstudy.Base.Constants
import com.solvirix.scientificstudy.Base.Model.UserModel
import com.solvirix.scientificstudy.Base.Repo.DataRepo
import com.solvirix.scientificstudy.Base.Repo.restService.IService
import com.solvirix.scientificstudy.Chat.activity.ImageZoomActivity
import com.solvirix.scientificstudy.Classwork.activity.CwHwListActivity
import com.solvirix.scientificstudy.Dashboard.navigator.DashboardTeachTabNavigator
import com.solvirix.scientificstudy.Notification.activity.NotificationsActivity
import com.solvirix.scientificstudy.Preference.UserPreference
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.SptWall.activity.SptWallActivity
import com.solvirix.scientificstudy.activity.model.ActivityBean
import com.solvirix.scientificstudy.activity.model.ActivityData
import com.solvirix.scientificstudy.activity.model.ActivityReq
import com.solvirix.scientificstudy.activity.model.ActivityRes
import com.solvirix.scientificstudy.activity.model.BroadcastMessageBean
import com.solvirix.scientificstudy.activity.model.BroadcastMessageRes
import com.solvirix.scientificstudy.activity.model.MyDate
import com.solvirix.scientificstudy.databinding.FragmentActivityBinding
import com.solvirix.scientificstudy.eventModel.MessageEvent
import com.solvirix.scientificstudy.eventModel.RefreshActivityDataEvent
import com.solvirix.scientificstudy.notebook.NotebookActivity
import com.solvirix.scientificstudy.widget.CustomProgressDialog

import java.lang.reflect.Type
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The host activity must implement DashboardTeachTabNavigator. mNavigator is set only in onAttach,
 * and any later use of the lateinit field without it throws UninitializedPropertyAccessException.
 */
class ActivityFragmentForTeacher : Fragment() {

    /**
     * Assigned in onActivityCreated. Every network call goes through it, so no request can be made
     * before that point.
     */
    private lateinit var iService: IService
    private lateinit var userPref: UserPreference
    /**
     * A snapshot read once from preferences in onActivityCreated. Both request builders take user,
     * school, academic year and role from it.
     */
    lateinit var userData: UserModel
    lateinit var binding: FragmentActivityBinding
    private lateinit var customProgressDialog: CustomProgressDialog
    /**
     * Refilled in place with clear and addAll rather than reassigned, so the reference handed to
     * ActivityAdapter stays the same object.
     */
    private lateinit var itemList: ArrayList<ActivityRes>
    /**
     * Seven entries built once in onActivityCreated. After a date tap, only the tapped entry has
     * isSelected set.
     */
    private lateinit var dateList: ArrayList<MyDate>
    /**
     * Filled only by callGetBroadcastMessage, in place like itemList. setEmptyMessage checks it
     * when tab 1 is showing.
     */
    private lateinit var broadcastMessageList: ArrayList<BroadcastMessageRes>
    private lateinit var activityAdapter: ActivityAdapter
    private lateinit var broadcastMessageAdapter: BroadcastMessageDataAdapter
    private lateinit var dateAdapter: DateAdapter
    private lateinit var mNavigator: DashboardTeachTabNavigator
    /**
     * Stays -1 until a list tab is selected. Because positions 2 and 3 are never stored, with four
     * tabs it only ever holds 0 or 1. The Notebook and Notification handlers use it to jump back.
     */
    private var selectedTabPos = -1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_activity, container, false)
        val root: View = binding.root
        return root
    }

    /**
     * Runs after onCreateView, so binding is ready here. Every field the later callbacks rely on
     * is set in this method.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        iService = DataRepo(IService::class.java, context).getService()
        userPref = UserPreference.getInstance(context)
        userData = userPref.userData
        itemList = ArrayList()
        dateList = ArrayList()
        broadcastMessageList = ArrayList()

        // The class check runs first and the subject check is nested under it, so at most one
        // dialog is shown. Setup continues after it either way.
        if (userPref.classData==null)
            showGeneralError("Go to classroom menu", "Please select \"class\" and \"subject\" in \"classroom\" menu in order to use the APP.")
        else {
            if (userPref.subjectData==null)
                showGeneralError("Go to classroom menu", "Please select \"class\" and \"subject\" in \"classroom\" menu in order to use the APP.")
        }

        // Yesterday, today (selected), then the following five days
        for (i in 0 until 7) {
            // Worked example: i = 0 gives yesterday, i = 1 gives today, and i = 6 calls
            // getEndDate(5), which is five days after today.
            when (i) {
                0 -> dateList.add(MyDate(oldDate))
                // Today starts selected, which matches the first load in setupViewPager using
                // currentDate.
                1 -> dateList.add(MyDate(currentDate, true))
                else -> dateList.add(MyDate(getEndDate(i - 1)))
            }
        }

        activityAdapter = ActivityAdapter(requireContext(), itemList)
        activityAdapter.setOnItemClickListener(object : ActivityAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, view: View?) {
            }

            // position picks the card and subPos picks an entry inside that card's data array.
            // cardType is compared exactly and case-sensitively. Any type not listed falls to the
            // last branch, which parses the data and performs a silent login.
            override fun onSubItemClick(position: Int, subPos: Int, view: View?) {
                val data: ActivityRes = activityAdapter.getItemData(position)
                if (data.cardType.equals("Online Class")) {
                    Log.e("Online Class--->", "Online Class")
                    // This card does not start an activity; it asks the host to switch to its
                    // classroom tab at index 0.
                    mNavigator.redirectToClassRoomTab(0)
                } else if (data.cardType.equals("School News")) {
                    Log.e("School News--->", "School News")
                    // SptWallActivity gets the extra "news" with value "news" here and "event" for
                    // School Event cards.
                    val intent = Intent(context, SptWallActivity::class.java).putExtra("news", "news")
                    startActivity(intent)
                } else if (data.cardType.equals("Classwork")) {
                    Log.e("Classwork--->", "Classwork")
                    val intent = Intent(context, CwHwListActivity::class.java)
                    // activityType 2 is sent for "Classwork" and "Classwork / Activity".
                    // activityType 1 is sent for "New Assignment" and "Assignment Due".
                    intent.putExtra("activityType", 2)
                    startActivity(intent)
                } else if (data.cardType.equals("School Event")) {
                    Log.e("School Event--->", "School Event")
                    val intent = Intent(context, SptWallActivity::class.java).putExtra("news", "event")
                    startActivity(intent)
                } else if (data.cardType.equals("Happy Birthday")) {
                    // Birthday cards only log and open nothing.
                    Log.e("Happy Birthday--->", "Happy Birthday")
                } else if (data.cardType.equals("Online Exam Update")) {
                    Log.e("Online Exam Update--->", "Online Exam Update")
                    val listType: Type = object : TypeToken<ArrayList<ActivityData>>() {}.type
                    // data.data is turned into a string and read by Gson as a JSON array of
                    // ActivityData. subPos must be a valid index into that array.
                    val arrayList = Gson().fromJson<ArrayList<ActivityData>>(data.data.toString(), listType)
                    // The target URL is Constants.SUBDOMAIN followed by the entry's url. It goes
                    // to the navigator's silent login with isAppView false.
                    performSilentLogin(com.solvirix.scientificstudy.Base.Constants.SUBDOMAIN+arrayList[subPos].url, false)
                } else if (data.cardType.equals("Exam Result")) {
                    Log.e("Exam Result--->", "Exam Result")
                    val listType: Type = object : TypeToken<ArrayList<ActivityData>>() {}.type
                    val arrayList = Gson().fromJson<ArrayList<ActivityData>>(data.data.toString(), listType)
                    performSilentLogin(com.solvirix.scientificstudy.Base.Constants.SUBDOMAIN+arrayList[subPos].url, false)
                } else if (data.cardType.equals("New Assignment")) {
                    Log.e("New Assignment--->", "New Assignment")
                    val intent = Intent(requireContext(), CwHwListActivity::class.java)
                    intent.putExtra("activityType", 1)
                    startActivity(intent)
                } else if (data.cardType.equals("Classwork / Activity")) {
                    Log.e("Classwork Activity--->", "Classwork / Activity")
                    val intent = Intent(context, CwHwListActivity::class.java)
                    intent.putExtra("activityType", 2)
                    startActivity(intent)
                } else if (data.cardType.equals("Assesement") || data.cardType.equals("Assessment")) {
                    Log.e("Assessment--->", "Assessment")
                    val listType: Type = object : TypeToken<ArrayList<ActivityData>>() {}.type
                    val arrayList = Gson().fromJson<ArrayList<ActivityData>>(data.data.toString(), listType)
                    // Unlike the other silent-login branches, the entry's url is passed as-is,
                    // without the Constants.SUBDOMAIN prefix.
                    performSilentLogin(arrayList[subPos].url, false)
                } else if (data.cardType.equals("Assignment Due")) {
                    Log.e("Assignment Due--->", "Assignment Due")
                    val intent = Intent(requireContext(), CwHwListActivity::class.java)
                    intent.putExtra("activityType", 1)
                    startActivity(intent)
                } else {
                    // Fallback for every other card type. The parsing and subdomain-prefixed
                    // silent login are the same as for exam cards.
                    val listType: Type = object : TypeToken<ArrayList<ActivityData>>() {}.type
                    val arrayList = Gson().fromJson<ArrayList<ActivityData>>(data.data.toString(), listType)
                    performSilentLogin(com.solvirix.scientificstudy.Base.Constants.SUBDOMAIN+arrayList[subPos].url, false)
                }
            }
        })

        dateAdapter = DateAdapter(requireContext(), dateList)
        dateAdapter.setOnItemClickListener(object : DateAdapter.OnItemClickListener {
            // The tapped entry is marked selected and every other entry is cleared. The whole
            // strip is then redrawn and the activities for that date are requested. Example:
            // tapping index 3 loads the date built by getEndDate(2), two days after today.
            override fun onItemClick(position: Int, view: View?) {
                for (i in dateList.indices) {
                    val calenderItem = dateList[i]
                    if (i == position) calenderItem.isSelected = true else calenderItem.isSelected = false
                    dateList[i] = calenderItem
                }
                dateAdapter.notifyDataSetChanged()
                // The date string was formatted when the strip was built and is not recomputed. If
                // the fragment stays open past midnight, the labels and requests keep the old
                // days.
                callGetActivityData(dateAdapter.getItemData(position).date)
            }
        })

        broadcastMessageAdapter = BroadcastMessageDataAdapter(requireContext(), broadcastMessageList)
        broadcastMessageAdapter.setOnItemClickListener(object : BroadcastMessageDataAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, view: View?) {
                // The image URL is Constants.HTTPS, then the school's subDomain,
                // Constants.SUBDOMAIN, a slash, and the message's filePath.
                var urlImg = Constants.HTTPS + UserPreference.getInstance(requireContext()).schoolData.subDomain + Constants.SUBDOMAIN + "/" + broadcastMessageAdapter.getItemData(position).filePath
                // The shared-element transition uses the tapped view's transition name. view!!
                // requires the adapter to pass a non-null view.
                val options: ActivityOptionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(requireActivity(), view!!, ViewCompat.getTransitionName(view).toString())
                val i = Intent(requireContext(), ImageZoomActivity::class.java)
                i.putExtra("IMAGE", urlImg)
                // Passing the options bundle lets the image animate from the tapped row into the
                // zoom screen.
                startActivity(i, options.toBundle())
            }
        })

        // One RecyclerView serves both tabs. Tab selection swaps its adapter between
        // activityAdapter and broadcastMessageAdapter.
        binding.rvClassRoom.layoutManager = LinearLayoutManager(binding.rvClassRoom.context)
        binding.rvClassRoom.adapter = activityAdapter

        // The date strip scrolls horizontally and is hidden while the Message tab is showing.
        binding.rvCalenderView.layoutManager = LinearLayoutManager(binding.rvCalenderView.context, RecyclerView.HORIZONTAL, false)
        binding.rvCalenderView.adapter = dateAdapter

        // Called last because adding tabs fires the listener and starts requests, and both use the
        // adapters and lists set up above.
        setupViewPager()
    }

    private fun showGeneralError(message: String) {
        val builder = AlertDialog.Builder(requireContext())
        builder.setCancelable(false)
        builder.setTitle(getString(R.string.str_pls_fix_error))
        builder.setMessage(message)
        builder.setPositiveButton(getString(R.string.str_go_to_classroom)) { dialog, i -> mNavigator.redirectToClassRoomTab(0) }.show()
    }

    /**
     * Not cancelable, so back or an outside tap cannot dismiss it. The only button sends the host
     * to its classroom tab at index 0.
     */
    private fun showGeneralError(title: String, message: String) {
        val builder = AlertDialog.Builder(requireContext())
        builder.setCancelable(false)
        builder.setTitle(title)
        builder.setMessage(message)
        builder.setPositiveButton(getString(R.string.str_go_to_classroom)) { dialog, i -> mNavigator.redirectToClassRoomTab(0) }.show()
    }

    private fun setupViewPager() {
        val r1: Array<String>
        if ("role" == "Teacher") {
            r1 = arrayOf("All", "Message", "Notebook", "Notification")
        } else {
            r1 = arrayOf("All", "Message", "Notebook", "Notification")
        }


        // The listener is registered before any tab is added. This way, adding the first tab as
        // selected already runs onTabSelected, which sets the adapter and selectedTabPos.
        binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Notebook and Notification tabs only open a screen, so they are not remembered
                if ((tab != null && tab.position == 2) || (tab != null && tab.position == 3)) {
                } else {
                    selectedTabPos = tab?.position!!
                }

                val role = "Admin"
                when (role) {
                    "Admin" -> {
                        // Tabs are matched by label, ignoring case. The template turns null text
                        // into the string "null", which matches no label.
                        if ("${tab?.text}".equals("All", true)) {
                            binding.rvClassRoom.adapter = activityAdapter
                            activityAdapter.notifyDataSetChanged()
                            binding.rvCalenderView.visibility = View.VISIBLE
                        } else if ("${tab?.text}".equals("Message", true)) {
                            // Messages are not filtered by date (the broadcast request sends no
                            // date), so the date strip is hidden.
                            binding.rvClassRoom.adapter = broadcastMessageAdapter
                            broadcastMessageAdapter.notifyDataSetChanged()
                            binding.rvCalenderView.visibility = View.GONE
                        } else if ("${tab?.text}".equals("Members", true)) {
                            val decoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
                            binding.rvClassRoom.addItemDecoration(decoration)
                            binding.rvClassRoom.adapter = activityAdapter

                        } else if ("${tab?.text}".equals("Notification", true)) {
                            // Before opening the screen, the last list tab is selected again. That
                            // nested selection runs onTabSelected for it, which restores its
                            // adapter and makes it the tab shown on return.
                            if (selectedTabPos != -1) {
                                val tabLayout = binding.tabs
                                val lastListTab = tabLayout.getTabAt(selectedTabPos)
                                lastListTab?.select()
                            }

                            val intent = Intent(context, NotificationsActivity::class.java)
                            startActivity(intent)
                        } else if ("${tab?.text ?: null}".equals("Notebook", true)) {
                            if (selectedTabPos != -1) {
                                val tabLayout = binding.tabs
                                val lastListTab = tabLayout.getTabAt(selectedTabPos)
                                lastListTab?.select()
                            }

                            // Same bounce-back as Notification: restore the last list tab, then
                            // open the notebook screen.
                            startActivity(Intent(context, NotebookActivity::class.java))
                        }
                    }
                    "Teacher" -> {
                        if ("${tab?.text}".equals("All", true)) {
                            binding.rvClassRoom.adapter = activityAdapter
                            activityAdapter.notifyDataSetChanged()
                            binding.rvCalenderView.visibility = View.VISIBLE
                        } else if ("${tab?.text}".equals("Message", true)) {
                            binding.rvClassRoom.adapter = broadcastMessageAdapter
                            broadcastMessageAdapter.notifyDataSetChanged()
                            binding.rvCalenderView.visibility = View.GONE
                        } else if ("${tab?.text}".equals("Members", true)) {
                            binding.rvClassRoom.adapter = activityAdapter

                        } else if ("${tab?.text}".equals("Extracurricular", true)) {
                            binding.rvClassRoom.adapter = activityAdapter

                        } else if ("${tab?.text}".equals("Notification", true)) {
                            if (selectedTabPos != -1) {
                                val tabLayout = binding.tabs
                                val lastListTab = tabLayout.getTabAt(selectedTabPos)
                                lastListTab?.select()
                            }

                            val intent = Intent(context, NotificationsActivity::class.java)
                            startActivity(intent)
                        } else if ("${tab?.text ?: null}".equals("Notebook", true)) {
                            if (selectedTabPos != -1) {
                                val tabLayout = binding.tabs
                                val lastListTab = tabLayout.getTabAt(selectedTabPos)
                                lastListTab?.select()
                            }

                            startActivity(Intent(context, NotebookActivity::class.java))
                        }
                    }
                    "Parent" -> {
                        if ("${tab?.text}".equals("All", true)) {
                            binding.rvClassRoom.adapter = activityAdapter
                            activityAdapter.notifyDataSetChanged()
                            binding.rvCalenderView.visibility = View.VISIBLE
                        } else if ("${tab?.text}".equals("Message", true)) {
                            binding.rvClassRoom.adapter = broadcastMessageAdapter
                            broadcastMessageAdapter.notifyDataSetChanged()
                            binding.rvCalenderView.visibility = View.GONE
                        } else if ("${tab?.text}".equals("Members", true)) {
                            val decoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
                            binding.rvClassRoom.addItemDecoration(decoration)
                            binding.rvClassRoom.adapter = activityAdapter

                        } else if ("${tab?.text}".equals("Notification", true)) {
                            if (selectedTabPos != -1) {
                                val tabLayout = binding.tabs
                                val lastListTab = tabLayout.getTabAt(selectedTabPos)
                                lastListTab?.select()
                            }

                            val intent = Intent(context, NotificationsActivity::class.java)
                            startActivity(intent)
                        } else if ("${tab?.text ?: null}".equals("Notebook", true)) {
                            if (selectedTabPos != -1) {
                                val tabLayout = binding.tabs
                                val lastListTab = tabLayout.getTabAt(selectedTabPos)
                                lastListTab?.select()
                            }
                            startActivity(Intent(context, NotebookActivity::class.java))
                        }
                    }
                }



                // Runs after every selection so the no-record panel matches whichever list is now
                // attached.
                setEmptyMessage()
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                Log.e("onTabUnselected:-", "${tab?.text}")
                // Also runs on unselect. The selected position may not have changed yet, so the
                // following onTabSelected call evaluates it again.
                setEmptyMessage()
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                // Reselecting Notebook or Notification (positions 2 or 3) restores the last list
                // tab and reopens that screen, chosen by the tab's label.
                if ((tab != null && tab.position == 2) || (tab != null && tab.position == 3)) {
                    if (selectedTabPos != -1) {
                        val tabLayout = binding.tabs
                        val lastListTab = tabLayout.getTabAt(selectedTabPos)
                        lastListTab?.select()
                    }
                    if ("${tab.text}".equals("Notification", true)) {
                        val intent = Intent(context, NotificationsActivity::class.java)
                        startActivity(intent)
                    } else if ("${tab.text}".equals("Notebook", true)) {
                        startActivity(Intent(context, NotebookActivity::class.java))
                    }
                }

                setEmptyMessage()
            }
        })

        // The first label is added as selected. indexOf returns the first match, which equals the
        // position here because the four labels are distinct.
        for (i in r1) {
            if (r1.indexOf(i) == 0)
                binding.tabs.addTab(binding.tabs.newTab().setText(i), true)
            else
                binding.tabs.addTab(binding.tabs.newTab().setText(i))
        }

        val tab = binding.tabs.getTabAt(0)
        // Tab 0 is already selected at this point, so this call goes to onTabReselected. For
        // position 0 that only re-evaluates the empty panel.
        tab?.select()

        // Both loads start together and finish independently. Each response refreshes only its own
        // list and adapter.
        callGetActivityData(currentDate)
        callGetBroadcastMessage()
    }

    private fun showCustomProgressDialog(isCancelAble: Boolean) {
        // Shows the inline progress bar. Each response or failure callback hides it again through
        // hideCustomProgressDialog.
        binding.progressBar.visibility = View.VISIBLE
        customProgressDialog = CustomProgressDialog(requireContext())
        customProgressDialog.setCancelable(isCancelAble)
    }

    fun hideCustomProgressDialog() {
        /** Hides the progress bar. */
        binding.progressBar.visibility = View.GONE
    }

    /**
     * Builds the request from the user snapshot plus the class and subject stored in preferences,
     * when present. studentId is added only when the role is exactly "Parent". The date is the
     * dd-MMM-yyyy string from currentDate or the date strip.
     */
    private fun callGetActivityData(date: String) {
        showCustomProgressDialog(false)
        val req = ActivityReq()
        req.userId = userData.userId
        req.schoolId = userData.schoolId
        req.academicyearId = userData.academicyearId
        req.date = date
        req.role = userData.roleTitle
        if (userPref.classData != null)
            req.classId = userPref.classData.Id
        if (userPref.subjectData != null)
            req.subjectId = userPref.subjectData.id
        if (req.role.equals("Parent")) {
            if (userPref.classData != null)
                req.studentId = userPref.classData.studentId
        }

        iService.getActivityForTeacher(req).enqueue(object : Callback<ActivityBean> {
            override fun onResponse(call: Call<ActivityBean>, response: Response<ActivityBean>) {
                hideCustomProgressDialog()
                if (response.body() != null) {
                    // rcode 100 is the only value treated as success. Any other code, or a null
                    // body, leaves the previous items in place.
                    if (response.body()!!.rcode == 100) {
                        // Hides the panel, replaces the items, and then re-evaluates the panel
                        // against the new list. A success with an empty data array ends with the
                        // no-record panel visible on tab 0.
                        setEmptyMessage(false)
                        itemList.clear()
                        // data must be non-null when rcode is 100; otherwise !! throws a
                        // NullPointerException.
                        itemList.addAll(response.body()!!.data!!)
                        // The adapter is notified only while tab 0 is showing, because on other
                        // tabs the RecyclerView holds the message adapter. Selecting All later
                        // calls notifyDataSetChanged itself.
                        if (binding.tabs.selectedTabPosition == 0)
                            activityAdapter.notifyDataSetChanged()

                        setEmptyMessage()
                    } else {
                        // Re-evaluates the panel using the list as it stands. Old cards stay
                        // visible after a failed reload.
                        setEmptyMessage(true)
                    }
                } else {
                    setEmptyMessage(true)
                }
            }

            // A network failure only hides the progress bar. The list and panel keep their current
            // state.
            override fun onFailure(call: Call<ActivityBean>, t: Throwable) {
                hideCustomProgressDialog()
            }
        })
    }


    private fun callGetBroadcastMessage() {
        val userId = userData.userId
        val schoolId = userData.schoolId
        val academicyearId = userData.academicyearId
        // The type argument is the fixed "WebMessage" and no date is sent, so the same messages
        // load whichever day is selected. This callback also hides the progress bar, so the first
        // of the two parallel responses to arrive hides it.
        iService.getBroadcastMessage(userId, schoolId, academicyearId, "WebMessage", userData.roleTitle)
            .enqueue(object : Callback<BroadcastMessageBean> {
                override fun onResponse(call: Call<BroadcastMessageBean>, response: Response<BroadcastMessageBean>) {
                    hideCustomProgressDialog()
                    if (response.body() != null) {
                        if (response.body()!!.rcode == 100) {
                            setEmptyMessage(false)
                            broadcastMessageList.clear()
                            broadcastMessageList.addAll(response.body()!!.data!!)
                            // The adapter is notified only while tab 1 is showing. On tab 0 the
                            // RecyclerView is bound to activityAdapter.
                            if (binding.tabs.selectedTabPosition == 1)
                                broadcastMessageAdapter.notifyDataSetChanged()

                            setEmptyMessage()
                        } else {
                            setEmptyMessage(true)
                        }
                    } else {
                        setEmptyMessage(true)
                    }
                }

                override fun onFailure(call: Call<BroadcastMessageBean>, t: Throwable) {
                    hideCustomProgressDialog()
                }
            })
    }


    /**
     * Chooses the panel by the selected tab: position 1 checks messages, position 0 checks
     * activity cards, and any other position hides the panel. includeBinding!! requires the
     * included no-record layout to exist.
     */
    private fun setEmptyMessage() {
        if (userData.roleTitle == "Parent") {
            val studentId = userPref.userData.studentId
        }
        if (binding.tabs.selectedTabPosition == 1) {
            if (broadcastMessageList.isEmpty()) {
                binding.includeBinding!!.noRecord.visibility = View.VISIBLE
                binding.includeBinding!!.noRecordMsg.text = "No message for today"
            } else {
                binding.includeBinding!!.noRecord.visibility = View.GONE
                binding.includeBinding!!.noRecordMsg.text = ""
            }
        } else if (binding.tabs.selectedTabPosition == 0) {
            if (itemList.isEmpty()) {
                binding.includeBinding!!.noRecord.visibility = View.VISIBLE
                // The message text is set only while the fragment is resumed, which guarantees
                // requireActivity has an activity. Otherwise the panel appears with whatever text
                // it already had.
                if (isResumed)
                    binding.includeBinding!!.noRecordMsg.text = requireActivity().getString(R.string.msg_no_record_found)
            } else {
                binding.includeBinding!!.noRecord.visibility = View.GONE
                binding.includeBinding!!.noRecordMsg.text = ""
            }
        } else {
            binding.includeBinding!!.noRecord.visibility = View.GONE
            binding.includeBinding!!.noRecordMsg.text = ""
        }
    }

    /**
     * true gives the same tab-based check as the no-argument version, and false hides the panel
     * unconditionally. The response callbacks call it with false before replacing a list.
     */
    private fun setEmptyMessage(isValue: Boolean) {
        if (isValue) {
            if (userData.roleTitle == "Parent") {
                val studentId = userPref.userData.studentId
            }
            if (binding.tabs.selectedTabPosition == 1) {
                if (broadcastMessageList.isEmpty()) {
                    binding.includeBinding!!.noRecord.visibility = View.VISIBLE
                    binding.includeBinding!!.noRecordMsg.text = "No message for today"
                } else {
                    binding.includeBinding!!.noRecord.visibility = View.GONE
                    binding.includeBinding!!.noRecordMsg.text = ""
                }
            } else if (binding.tabs.selectedTabPosition == 0) {
                if (itemList.isEmpty()) {
                    binding.includeBinding!!.noRecord.visibility = View.VISIBLE
                    if (isResumed)
                        binding.includeBinding!!.noRecordMsg.text = requireActivity().getString(R.string.msg_no_record_found)
                } else {
                    binding.includeBinding!!.noRecord.visibility = View.GONE
                    binding.includeBinding!!.noRecordMsg.text = ""
                }
            } else {
                binding.includeBinding!!.noRecord.visibility = View.GONE
                binding.includeBinding!!.noRecordMsg.text = ""
            }
        } else {
            binding.includeBinding!!.noRecord.visibility = View.GONE
            binding.includeBinding!!.noRecordMsg.text = ""
        }
    }


    /**
     * Recomputed on every read, so each call reflects the clock at that moment. SimpleDateFormat
     * without a locale uses the device default, so month abbreviations follow the device language.
     */
    private val currentDate: String
        get() {
            val dateFormat: DateFormat = SimpleDateFormat("dd-MMM-yyyy")
            val calendar: Calendar = Calendar.getInstance()
            return dateFormat.format(calendar.time)
        }

    /**
     * Calendar.add moves back one day and carries across month and year boundaries.
     */
    private val oldDate: String
        get() {
            val dateFormat: DateFormat = SimpleDateFormat("dd-MMM-yyyy")
            val calendar: Calendar = Calendar.getInstance()
            calendar.add(Calendar.DATE, -1)
            return dateFormat.format(calendar.time)
        }

    /**
     * Returns the date pos days from now, in the same format. getEndDate(0) equals currentDate and
     * getEndDate(-1) equals oldDate.
     */
    fun getEndDate(pos: Int): String {
        val dateFormat: DateFormat = SimpleDateFormat("dd-MMM-yyyy")
        val calendar: Calendar = Calendar.getInstance()
        calendar.add(Calendar.DATE, pos)
        return dateFormat.format(calendar.time)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The navigator is captured only when the host implements the interface. Otherwise
        // mNavigator stays uninitialised.
        if (context is DashboardTeachTabNavigator) {
            mNavigator = context
        }
    }

    /**
     * Forwards to the host unchanged. Called only from the card sub-item taps.
     */
    private fun performSilentLogin(url: String, isAppView: Boolean) {
        mNavigator.performSilentLogin(url, isAppView)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent?) {
        callGetActivityData(currentDate)
    }

    /** Posted when a broadcast is sent: today's cards and the messages reload. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshData(event: RefreshActivityDataEvent?) {
        callGetActivityData(currentDate)
        callGetBroadcastMessage()
    }

    /**
     * Registration lasts from onStart to onStop, so events posted while the fragment is stopped
     * are not delivered to it. ThreadMode.MAIN delivers the handlers on the main thread, where
     * they can touch views.
     */
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }
}
