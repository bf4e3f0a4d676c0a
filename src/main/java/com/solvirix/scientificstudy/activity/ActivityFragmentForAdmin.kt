/*
 * Runs an admin dashboard screen that shows either activity cards for a chosen day or broadcast
 * messages, switched by tabs. onActivityCreated builds the lists, adapters and click handlers,
 * then setupViewPager adds the tabs and starts two Retrofit requests, one for today's activity
 * cards and one for broadcast messages. Each request refills its list in place and notifies the
 * adapter that shares that list, while the single RecyclerView rvClassRoom swaps between the two
 * adapters as the All and Message tabs are chosen. Picking a date in the horizontal strip
 * refetches activity for that day, and card taps either open other screens or hand a URL to the
 * host's navigator. EventBus events, received only between onStart and onStop, trigger reloads.
 */
package com.solvirix.scientificstudy.activity

import android.content.Context
import android.content.DialogInterface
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
import com.solvirix.scientificstudy.Dashboard.navigator.DashboardTodayTabNavigator
import com.solvirix.scientificstudy.Fee.activity.FeeModuleActivity
import com.solvirix.scientificstudy.Notification.activity.NotificationsActivity
import com.solvirix.scientificstudy.Preference.UserPreference
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.Registration.activity.RegistrationModuleActivity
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
import java.util.Calendar
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The host must implement DashboardTeachTabNavigator for mNavigator to be set in onAttach; the
 * warning dialogs, the Online Class card and performSilentLogin all go through it.
 */
class ActivityFragmentForAdmin : Fragment(), DashboardTodayTabNavigator {
    /**
     * Set in onCreateView and read by every later method, so none of them may run before the view
     * is inflated.
     */
    lateinit var binding: FragmentActivityBinding
    /**
     * Retrofit service built in onActivityCreated; both fetches call it, so setupViewPager must
     * run after it is assigned.
     */
    private lateinit var iService: IService
    /**
     * Read once from UserPreference in onActivityCreated; its user, school, academic year and role
     * fields go into every request.
     */
    lateinit var userData: UserModel

    /**
     * Assigned only in onAttach, and only when the host context implements
     * DashboardTeachTabNavigator.
     */
    private lateinit var mNavigator: DashboardTeachTabNavigator
    /**
     * Backing list handed to ActivityAdapter; callGetActivityData clears and refills this same
     * instance, so the adapter shows the new cards after notifyDataSetChanged.
     */
    private lateinit var itemList: ArrayList<ActivityRes>
    /**
     * Backing list shared with BroadcastMessageDataAdapter and refilled in place by
     * callGetBroadcastMessage, in the same way as itemList.
     */
    private lateinit var broadcastMessageList: ArrayList<BroadcastMessageRes>
    /**
     * Seven MyDate entries, from yesterday to five days ahead, shared with DateAdapter; the entry
     * with isSelected set is the highlighted day.
     */
    private lateinit var dateList: ArrayList<MyDate>
    private lateinit var activityAdapter: ActivityAdapter
    private lateinit var broadcastMessageAdapter: BroadcastMessageDataAdapter
    private lateinit var dateAdapter: DateAdapter
    /**
     * Holds the class and subject selections, read both for the startup warning and on every
     * activity request.
     */
    private lateinit var userPref: UserPreference

    /**
     * Created lazily by showCustomProgressDialog; hideCustomProgressDialog dismisses it but keeps
     * the instance in this field.
     */
    private var customProgressDialog: CustomProgressDialog? = null
    /**
     * Position of the last selected tab that shows a list in place (All at 0 or Message at 1);
     * stays -1 until one is selected. The Notebook and Notification tabs use it to return to that
     * tab after launching their screen.
     */
    private var selectedTabPos: Int = -1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_activity, container, false
        )
        return binding.root
    }

    /**
     * Order matters here: setupViewPager at the end starts the network requests, which need
     * iService, userData, the lists and the adapters set up above it.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        iService = DataRepo(IService::class.java, context).getService() as IService
        userPref = UserPreference.getInstance(context)
        userData = userPref.getUserData()
        itemList = ArrayList<ActivityRes>()
        dateList = ArrayList<MyDate>()
        broadcastMessageList = ArrayList<BroadcastMessageRes>()
        // The same non-cancelable dialog appears when no class is stored, or when a class is
        // stored without a subject; its button sends the user to the classroom tab through
        // mNavigator.
        if (userPref.getClassData() != null) {
            if (userPref.getSubjectData() == null)
                showGeneralError(
                    "Go to classroom menu",
                    "Please select \"class\" and \"subject\" in \"classroom\" menu in order to use the APP."
                )
        } else
            showGeneralError(
                "Go to classroom menu",
                "Please select \"class\" and \"subject\" in \"classroom\" menu in order to use the APP."
            )

        //list of date
        for (i in 0..6) {
            // Index 0 is yesterday, index 1 is today and starts selected, and indices 2 to 6 call
            // getEndDate(i - 1); index 4, for example, is three days after today.
            when (i) {
                0 -> dateList.add(MyDate(getOldDate()))
                1 -> dateList.add(MyDate(getCurrentDate(), true))
                else -> dateList.add(MyDate(getEndDate(i - 1)))
            }
        }

        // The adapter shares itemList, so later refills by callGetActivityData show up here
        // without building a new adapter.
        activityAdapter = ActivityAdapter(requireContext(), itemList)
        activityAdapter.setOnItemClickListener(object : ActivityAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, view: View?) {
                val activityRes: ActivityRes = activityAdapter.getItemData(position)
                // Whole-card taps compare the card type ignoring case; only Fees and Registration
                // open a screen, and a tap on any other card type does nothing.
                if (activityRes.getCardType().equals("Fees", true)) {
                    val intent = Intent(requireContext(), FeeModuleActivity::class.java)
                    startActivity(intent)
                } else if (activityRes.getCardType().equals("Registration", true)) {
                    val intent =
                        Intent(requireContext(), RegistrationModuleActivity::class.java)
                    startActivity(intent)
                }

            }

            override fun onSubItemClick(position: Int, subPos: Int, view: View?) {
                // Sub-item taps compare card types case-sensitively, so a type that differs only
                // in case falls through to the final else branch.
                val activityRes: ActivityRes = activityAdapter.getItemData(position)
                if (activityRes.getCardType().equals(
                        "Online Class",
                        false
                    )
                ) {
                    Log.e("Online Class--->", "Online Class")
                    // Switches the host to the classroom tab at index 0 instead of starting a new
                    // activity.
                    mNavigator.redirectToClassRoomTab(0)
                } else if (activityRes.getCardType()
                        .equals("School News", false)
                ) {
                    Log.e("School News--->", "School News")
                    // SptWallActivity gets the extra news set to news here, and to event in the
                    // School Event branch, so the one screen is opened with a different value for
                    // each card type.
                    val intent = Intent(
                        context,
                        SptWallActivity::class.java
                    ).putExtra("news", "news")
                    startActivity(intent)
                } else if (activityRes.getCardType()
                        .equals("Classwork", false)
                ) {
                    Log.e("Classwork--->", "Classwork")
                    val intent = Intent(
                        context,
                        CwHwListActivity::class.java
                    )
                    // activityType 2 is also sent for Classwork / Activity cards, while New
                    // Assignment and Assignment Due send 1.
                    intent.putExtra("activityType", 2)
                    startActivity(intent)
                } else if (activityRes.getCardType()
                        .equals("School Event", false)
                ) {
                    Log.e("School Event--->", "School Event")
                    val intent = Intent(
                        context,
                        SptWallActivity::class.java
                    ).putExtra("news", "event")
                    startActivity(intent)
                } else if (activityRes.getCardType()
                        .equals("Happy Birthday", false)
                ) {
                    // Birthday cards only log; the tap has no other effect.
                    Log.e("Happy Birthday--->", "Happy Birthday")
                } else if (activityRes.getCardType()
                        .equals("Online Exam Update", false)
                ) {
                    Log.e("Online Exam Update--->", "Online Exam Update")
                    // The card's data is turned back into a string and parsed by Gson as a list of
                    // ActivityData. subPos indexes that list, so it must be below the parsed
                    // list's size. The chosen item's url is appended to Constants.SUBDOMAIN and
                    // handed to the host.
                    val listType: Type = object : TypeToken<ArrayList<ActivityData>>() {}.type
                    val datas: ArrayList<*> =
                        Gson().fromJson(activityRes.getData().toString(), listType)
                    val activityData: ActivityData = datas.get(subPos) as ActivityData
                    performSilentLogin(Constants.SUBDOMAIN + activityData.url, false)
                } else if (activityRes.getCardType().equals("Exam Result", false)) {
                    Log.e("Exam Result--->", "Exam Result")
                    // Same parsing and URL building as the Online Exam Update branch.
                    val listType: Type = object : TypeToken<ArrayList<ActivityData>>() {}.type
                    val datas: ArrayList<*> =
                        Gson().fromJson(activityRes.getData().toString(), listType)
                    val activityData: ActivityData = datas.get(subPos) as ActivityData
                    performSilentLogin(Constants.SUBDOMAIN + activityData.url, false)
                } else if (activityRes.getCardType()
                        .equals("New Assignment", false)
                ) {
                    Log.e("New Assignment--->", "New Assignment")
                    val intent = Intent(
                        requireContext(),
                        CwHwListActivity::class.java
                    )
                    // activityType 1, the same value the Assignment Due branch sends.
                    intent.putExtra("activityType", 1)
                    startActivity(intent)
                } else if (activityRes.getCardType()
                        .equals("Classwork / Activity", false)
                ) {
                    Log.e("Classwork Activity--->", "Classwork / Activity")
                    val intent = Intent(
                        context,
                        CwHwListActivity::class.java
                    )
                    intent.putExtra("activityType", 2)
                    startActivity(intent)
                } else if (activityRes.getCardType()
                        .equals("Assesement", false) ||
                    activityRes.getCardType().equals("Assessment", false)
                ) {
                    // Both spellings of the card type lead to this branch.
                    Log.e("Assessment--->", "Assessment")
                    // This path is passed as it stands, without the Constants.SUBDOMAIN prefix
                    // that the other silent-login branches add.
                    performSilentLogin(".learnhub.example/classroom#/main", false)
                } else if (activityRes.getCardType()
                        .equals("Assignment Due", false)
                ) {
                    Log.e("Assignment Due--->", "Assignment Due")
                    val intent = Intent(
                        requireContext(),
                        CwHwListActivity::class.java
                    )
                    intent.putExtra("activityType", 1)
                    startActivity(intent)
                } else {
                    // Any card type not matched above is treated as a list of ActivityData links,
                    // and the tapped sub-item's url is opened through silent login.
                    val listType: Type = object : TypeToken<ArrayList<ActivityData>>() {}.type
                    val datas: ArrayList<*> =
                        Gson().fromJson(activityRes.getData().toString(), listType)
                    val activityData: ActivityData = datas.get(subPos) as ActivityData
                    performSilentLogin(Constants.SUBDOMAIN + activityData.url, false)
                }
            }
        })

        dateAdapter = DateAdapter(requireContext(), dateList)
        dateAdapter.setOnItemClickListener(object : DateAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, view: View?) {
                // Marks only the tapped entry as selected and clears the rest; the full redraw
                // after the loop moves the highlight in the strip.
                for ((index, date) in dateList.withIndex()) {
                    if (index == position) {
                        date.isSelected = true
                    } else
                        date.isSelected = false
                    dateList.set(index, date)
                }
                dateAdapter.notifyDataSetChanged()
                // Fetches activity for the tapped entry's dd-MMM-yyyy string; the cards under the
                // All tab are replaced when the response arrives.
                callGetActivityData(dateAdapter.getItemData(position).date)
            }

        })

        broadcastMessageAdapter = BroadcastMessageDataAdapter(requireContext(), broadcastMessageList)
        broadcastMessageAdapter.setOnItemClickListener(object :
            BroadcastMessageDataAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, view: View?) {
                // The image address is Constants.HTTPS, then the school's subdomain from
                // preferences, then Constants.SUBDOMAIN, a slash and the message's filePath.
                val imageUrl =
                    Constants.HTTPS + UserPreference.getInstance(requireContext())
                        .getSchoolData().getSubDomain() + Constants.SUBDOMAIN + "/" +
                            broadcastMessageAdapter.getItemData(position).filePath
                // The shared-element transition uses the tapped view and its transition name, so
                // the view passed in must not be null.
                val options: ActivityOptionsCompat =
                    ActivityOptionsCompat.makeSceneTransitionAnimation(
                        requireActivity(),
                        view!!,
                        ViewCompat.getTransitionName(view).toString()
                    )
                // ImageZoomActivity receives the full address under the IMAGE extra.
                val i = Intent(requireContext(), ImageZoomActivity::class.java)
                i.putExtra("IMAGE", imageUrl)
                startActivity(i, options.toBundle())
            }
        })

        // A single RecyclerView holds both lists; it starts on the activity adapter, and the tab
        // listener swaps adapters later.
        binding.rvClassRoom.apply {
            layoutManager = LinearLayoutManager(binding.rvClassRoom.getContext())
            adapter = activityAdapter
        }

        // Horizontal layout, so the seven dates scroll sideways above the list.
        binding.rvCalenderView.apply {
            layoutManager = LinearLayoutManager(
                binding.rvCalenderView.getContext(),
                LinearLayoutManager.HORIZONTAL,
                false
            )
            adapter = dateAdapter
        }

        // Must come last, because it adds the tabs and starts both requests.
        setupViewPager()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent?) {
        // Reloads activity cards for today's date whenever a MessageEvent arrives, whichever date
        // is highlighted in the strip; delivery on the main thread lets it update the views.
        callGetActivityData(getCurrentDate())
    }

    /** Posted when a broadcast is sent: the messages reload. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshData(event: RefreshActivityDataEvent?) {
        callGetBroadcastMessage()
    }

    private fun showGeneralError(msg: String) {
        val builder = AlertDialog.Builder(requireContext())
        builder.setCancelable(false)
        builder.setTitle(getString(R.string.str_pls_fix_error))
        builder.setMessage(msg)
        builder.setPositiveButton(getString(R.string.str_go_to_classroom),
            object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface?, which: Int) {
                    mNavigator.redirectToClassRoomTab(0)
                }
            }).show()
    }

    /**
     * Non-cancelable, so the user can leave it only through the button, which calls
     * mNavigator.redirectToClassRoomTab(0).
     */
    private fun showGeneralError(title: String, msg: String) {
        val builder = AlertDialog.Builder(requireContext())
        builder.setCancelable(false)
        builder.setTitle(title)
        builder.setMessage(msg)
        builder.setPositiveButton(getString(R.string.str_go_to_classroom),
            object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface?, which: Int) {
                    mNavigator.redirectToClassRoomTab(0)
                }
            }).show()
    }

    /**
     * Registers the tab listener before adding the tabs, so selecting the first tab while adding
     * goes through the listener; then it requests today's activity and the broadcast messages.
     */
    private fun setupViewPager() {
        val items: Array<String>
        val roleType: String = "Admin"
        items = if ("role" == "Teacher")
            arrayOf("All", "Message", "Notebook", "Notification")
        else
            arrayOf("All", "Message", "Notebook", "Notification")
        binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Records the position only for tabs other than 2 and 3, which in the items order
                // are Notebook and Notification, so selectedTabPos holds -1, 0 or 1.
                if ((tab == null || tab.position != 2) && (tab == null || tab.position != 3)) {
                    selectedTabPos = tab!!.position
                }
                when (roleType) {
                    "Teacher" -> {
                        if (tab?.text.toString().equals("All", true)) {
                            binding.rvClassRoom.adapter = activityAdapter
                            activityAdapter.notifyDataSetChanged()
                            binding.rvCalenderView.visibility = View.VISIBLE
                        } else if (tab?.text.toString().equals("Message", true)) {
                            binding.rvClassRoom.adapter = broadcastMessageAdapter
                            broadcastMessageAdapter.notifyDataSetChanged()
                            binding.rvCalenderView.visibility = View.GONE
                        } else if (tab?.text.toString().equals("Notification", true)) {
                            if (selectedTabPos != -1) {
                                binding.tabs.getTabAt(selectedTabPos)?.select()
                            }
                            val intent = Intent(
                                context,
                                NotificationsActivity::class.java
                            )
                            startActivity(intent)
                        } else if (tab?.text.toString().equals("Members", true)) {
                            binding.rvClassRoom.adapter = activityAdapter
                        } else if (tab?.text.toString().equals("Extracurricular", true)) {
                            binding.rvClassRoom.adapter = activityAdapter
                        } else if (tab?.text.toString().equals("Notebook", true)) {
                            if (selectedTabPos != -1) {
                                binding.tabs.getTabAt(selectedTabPos)?.select()
                            }
                            startActivity(
                                Intent(
                                    context,
                                    NotebookActivity::class.java
                                )
                            );
                        }
                    }
                    "Admin" -> if (tab?.text.toString().equals("All", true)) {
                        // All shows the activity cards with the date strip; Message shows the
                        // broadcasts and hides the strip, since dates do not filter messages.
                        binding.rvClassRoom.adapter = activityAdapter
                        activityAdapter.notifyDataSetChanged()
                        binding.rvCalenderView.visibility = View.VISIBLE
                    } else if (tab?.text.toString().equals("Message", true)) {
                        binding.rvClassRoom.adapter = broadcastMessageAdapter
                        broadcastMessageAdapter.notifyDataSetChanged()
                        binding.rvCalenderView.visibility = View.GONE
                    } else if (tab?.text.toString().equals("Members", true)) {
                        val itemDecor = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
                        binding.rvClassRoom.addItemDecoration(itemDecor)
                        binding.rvClassRoom.adapter = activityAdapter
                    } else if (tab?.text.toString().equals("Notification", true)) {
                        // Reselects the last list tab before launching NotificationsActivity, so
                        // the tabs show All or Message when the user returns; while selectedTabPos
                        // is still -1 the Notification tab stays selected.
                        if (selectedTabPos != -1) {
                            binding.tabs.getTabAt(selectedTabPos)?.select()
                        }
                        val intent = Intent(
                            context,
                            NotificationsActivity::class.java
                        )
                        startActivity(intent)
                    } else if (tab?.text.toString().equals("Notebook", true)) {
                        // Same return-then-launch order, for NotebookActivity.
                        if (selectedTabPos != -1) {
                            binding.tabs.getTabAt(selectedTabPos)?.select()
                        }
                        startActivity(
                            Intent(
                                context,
                                NotebookActivity::class.java
                            )
                        );
                    }
                    "Parent" -> if (tab?.text.toString().equals("All", true)) {
                        binding.rvClassRoom.adapter = activityAdapter
                        activityAdapter.notifyDataSetChanged()
                        binding.rvCalenderView.visibility = View.VISIBLE
                    } else if (tab?.text.toString().equals("Message", true)) {
                        binding.rvClassRoom.adapter = broadcastMessageAdapter
                        broadcastMessageAdapter.notifyDataSetChanged()
                        binding.rvCalenderView.visibility = View.GONE
                    } else if (tab?.text.toString().equals("Members", true)) {
                        val itemDecor = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
                        binding.rvClassRoom.addItemDecoration(itemDecor)
                        binding.rvClassRoom.adapter = activityAdapter
                    } else if (tab?.text.toString().equals("Notification", true)) {
                        if (selectedTabPos != -1) {
                            binding.tabs.getTabAt(selectedTabPos)?.select()
                        }
                        val intent = Intent(
                            context,
                            NotificationsActivity::class.java
                        )
                        startActivity(intent)
                    } else if (tab?.text.toString().equals("Notebook", true)) {
                        if (selectedTabPos != -1) {
                            binding.tabs.getTabAt(selectedTabPos)?.select()
                        }
                        startActivity(
                            Intent(
                                context,
                                NotebookActivity::class.java
                            )
                        );
                    }
                }
                // Recomputes the no-record view for whichever tab is selected now.
                setEmptyMessage()
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                Log.e("onTabUnselected:-", tab?.text.toString())
                // Runs on the tab being left as well, so the no-record view is updated during a
                // switch before the new tab's own call.
                setEmptyMessage()
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                // When Notebook or Notification is still the selected tab, a further tap arrives
                // as a reselect; this returns to the last list tab, if any, and launches the
                // matching screen again.
                if (tab != null && tab.position == 2 || tab != null && tab.position == 3) {
                    if (selectedTabPos != -1) {
                        binding.tabs.getTabAt(selectedTabPos)?.select()
                    }
                    if (tab?.text.toString().equals("Notification", true)) {
                        val intent = Intent(
                            context,
                            NotificationsActivity::class.java
                        )
                        startActivity(intent)
                    } else if (tab?.text.toString().equals("Notebook", true)) {
                        startActivity(
                            Intent(
                                context,
                                NotebookActivity::class.java
                            )
                        );
                    }
                }
                setEmptyMessage()
            }
        })

        for (string in items) {
            // Only the first title is added with setSelected true; items holds no repeated titles,
            // so indexOf gives each title its own position.
            binding.tabs.addTab(
                binding.tabs.newTab().setText(string), (items.indexOf(string) == 0)
            )
        }
        // Selects position 0 explicitly; if it is already selected, TabLayout reports a reselect,
        // and that path only refreshes the no-record view for position 0.
        binding.tabs.getTabAt(0)?.select()

        // Initial loads: activity cards for today, matching the date preselected in the strip,
        // then the broadcast messages.
        callGetActivityData(getCurrentDate())
        callGetBroadcastMessage()
    }

    /**
     * Creates and shows a dialog only while the field is null; the cancelable flag is applied only
     * at creation.
     */
    private fun showCustomProgressDialog(cancelable: Boolean) {
        if (customProgressDialog == null) {
            customProgressDialog = CustomProgressDialog(requireContext())
            customProgressDialog!!.setCancelable(cancelable)
            customProgressDialog!!.show()
        }
    }

    /**
     * Dismisses the dialog only if it is showing; the instance stays in the field.
     */
    fun hideCustomProgressDialog() {
        if (customProgressDialog != null) {
            if (customProgressDialog!!.isShowing())
                customProgressDialog!!.dismiss()
        }
    }

    /**
     * Requests broadcast messages of type WebMessage for this user, school, academic year and
     * role; the callbacks still call hideCustomProgressDialog.
     */
    private fun callGetBroadcastMessage() {
        val broadcastMessageBean: Call<BroadcastMessageBean> =
            iService.getBroadcastMessage(
                userData.userId,
                userData.schoolId,
                userData.academicyearId,
                "WebMessage",
                userData.roleTitle
            )
        broadcastMessageBean.enqueue(object : Callback<BroadcastMessageBean?> {
            override fun onResponse(
                call: Call<BroadcastMessageBean?>,
                response: Response<BroadcastMessageBean?>
            ) {
                hideCustomProgressDialog()
                // Only a body with rcode 100 counts as success, and its data must then be
                // non-null; any other body, or a null one, leads to setEmptyMessage(true).
                if (response.body() != null && response.body()!!.rcode == 100) {
                    // Hides the no-record view first, then refills the shared list in place, and
                    // setEmptyMessage() decides again from the new contents.
                    setEmptyMessage(false)
                    broadcastMessageList.clear()
                    broadcastMessageList.addAll(response.body()!!.data!!)
                    // The adapter is notified only while the Message tab is showing; selecting
                    // that tab later calls notifyDataSetChanged itself.
                    if (binding.tabs.selectedTabPosition == 1)
                        broadcastMessageAdapter.notifyDataSetChanged()

                    setEmptyMessage()
                } else
                    setEmptyMessage(true)
            }

            override fun onFailure(
                call: Call<BroadcastMessageBean?>,
                t: Throwable
            ) {
                // On a network failure only the dialog is dismissed; the old list and the
                // no-record view stay as they were.
                hideCustomProgressDialog()
            }
        })
    }

    /**
     * Builds an ActivityReq for the given dd-MMM-yyyy date; class and subject ids are added only
     * when stored in preferences, so a missing selection sends the request without them.
     */
    private fun callGetActivityData(currentDate: String) {
        val activityReq: ActivityReq = ActivityReq()
        activityReq.setUserId(userData.userId)
        activityReq.setSchoolId(userData.schoolId)
        activityReq.setAcademicyearId(userData.academicyearId)
        activityReq.setDate(currentDate)
        activityReq.setRole(userData.roleTitle)
        if (userPref.getClassData() != null) {
            activityReq.setClassId(userPref.getClassData().Id)
        }
        if (userPref.getSubjectData() != null) {
            activityReq.setSubjectId(userPref.getSubjectData().id)
        }
        // For the "Parent" role the studentId is the class data's. The comparison is
        // case-sensitive.
        if (activityReq.getRole().equals("Parent", false)) {
            if (userPref.getClassData() != null) {
                activityReq.setStudentId(userPref.getClassData().studentId)
            }
        }
        val activityBean: Call<ActivityBean> = iService.getActivityForTeacher(activityReq)

        // Non-cancelable while the request runs; both callbacks dismiss it.
        showCustomProgressDialog(false)

        activityBean.enqueue(object : Callback<ActivityBean?> {
            override fun onResponse(
                call: Call<ActivityBean?>,
                response: Response<ActivityBean?>
            ) {
                hideCustomProgressDialog()
                // Same success rule as the broadcast request: rcode 100 with a non-null body,
                // whose data must then be non-null.
                if (response.body() != null && response.body()!!.rcode == 100) {
                    setEmptyMessage(false)
                    itemList.clear()
                    itemList.addAll(response.body()!!.data!!)
                    // Notified whatever tab is selected; the list is then checked again for
                    // emptiness.
                    activityAdapter.notifyDataSetChanged()

                    setEmptyMessage()
                } else
                    setEmptyMessage(true)
            }

            override fun onFailure(
                call: Call<ActivityBean?>,
                t: Throwable
            ) {
                hideCustomProgressDialog()
            }
        })
    }

    /**
     * Shows the no-record view when the selected tab's list is empty. Tab 1 uses a fixed text, and
     * tab 0 uses msg_no_record_found, set only while resumed; every other case hides the view and
     * clears the text. For example, Message selected with three broadcasts passes both checks and
     * hides it.
     */
    private fun setEmptyMessage() {
        if (binding.tabs.selectedTabPosition == 1) {
            if (broadcastMessageList.isEmpty()) {
                binding.includeBinding!!.noRecord.visibility = View.VISIBLE
                binding.includeBinding!!.noRecordMsg.text = "No message for today"
                return;
            }
        }
        if (binding.tabs.selectedTabPosition == 0) {
            if (itemList.isEmpty()) {
                binding.includeBinding!!.noRecord.visibility = View.VISIBLE
                // Guarded by isResumed; when the fragment is not resumed, the view is shown with
                // whatever text it last held.
                if (isResumed)
                    binding.includeBinding!!.noRecordMsg.text =
                        requireActivity().getString(R.string.msg_no_record_found)
                return
            }
        }
        binding.includeBinding!!.noRecord.visibility = View.GONE
        binding.includeBinding!!.noRecordMsg.text = ""
    }

    /**
     * With true it applies the same rules as setEmptyMessage(); with false it hides the no-record
     * view and clears its text whatever the lists hold.
     */
    private fun setEmptyMessage(isVisible: Boolean) {
        if (isVisible) {
            if (binding.tabs.selectedTabPosition == 1) {
                if (broadcastMessageList.isEmpty()) {
                    binding.includeBinding!!.noRecord.visibility = View.VISIBLE
                    binding.includeBinding!!.noRecordMsg.text = "No message for today"
                    return;
                }
            }
            if (binding.tabs.selectedTabPosition == 0) {
                if (itemList.isEmpty()) {
                    binding.includeBinding!!.noRecord.visibility = View.VISIBLE
                    if (isResumed)
                        binding.includeBinding!!.noRecordMsg.text =
                            requireActivity().getString(R.string.msg_no_record_found)
                    return;
                }
            }
            binding.includeBinding!!.noRecord.visibility = View.GONE
            binding.includeBinding!!.noRecordMsg.text = ""
        } else {
            binding.includeBinding!!.noRecord.visibility = View.GONE
            binding.includeBinding!!.noRecordMsg.text = ""
        }
    }

    override fun setClassesForMessenger(adapterPosition: Int) {

    }

    override fun showFullDesc(desc: String?, title: String?) {

    }

    private fun getCurrentDate(): String {
        // Formats with the default locale's month abbreviations; the result is stored in MyDate
        // and sent as the request date, so both use the same dd-MMM-yyyy text.
        val dateFormat: DateFormat = SimpleDateFormat("dd-MMM-yyyy")
        val calendar: Calendar = Calendar.getInstance()
        val currentDate: String = dateFormat.format(calendar.time)
        return currentDate
    }

    /**
     * One day before today in the same format; called only for the first entry of the date strip.
     */
    private fun getOldDate(): String {
        val dateFormat: DateFormat = SimpleDateFormat("dd-MMM-yyyy")
        val calendar: Calendar = Calendar.getInstance()
        calendar.add(Calendar.DATE, -1)
        val currentDate: String = dateFormat.format(calendar.time)
        return currentDate
    }

    /**
     * Adds amount days to today, so getEndDate(1) is tomorrow and getEndDate(5) is the last entry
     * of the strip; a negative amount goes back.
     */
    fun getEndDate(amount: Int): String {
        val days: Int = amount // Add x days to Current
        // Date
        val dateFormat: DateFormat = SimpleDateFormat("dd-MMM-yyyy")
        val calendar: Calendar = Calendar.getInstance()
        calendar.add(Calendar.DATE, days)
        val endDate: String = dateFormat.format(calendar.time)
        return endDate
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // mNavigator stays unset when the host does not implement the interface.
        if (context is DashboardTeachTabNavigator)
            mNavigator = context
    }

    /**
     * Forwards the URL to the host; every caller in this class passes false for openLinkInWebView.
     */
    private fun performSilentLogin(url: String, openLinkInWebView: Boolean) {
        mNavigator.performSilentLogin(url, openLinkInWebView)
    }

    override fun onStart() {
        super.onStart()
        // Registered in onStart and unregistered in onStop, so events posted while the fragment is
        // stopped never reach it.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }
}
