/*
 * Builds a classroom screen whose tabs depend on the signed-in user's role, and passes a class
 * picked from a class list on to whichever tab is showing. onCreate reads the stored user and its
 * role title, and onCreateView inflates the bound layout. onActivityCreated then fills the pager,
 * so the role and the binding must both exist before the tabs are built. Each role branch creates
 * a fresh adapter, attaches it to the pager and links the tab strip to it. Row clicks reach the
 * page fragment through that adapter, so they rely on the pager having been set up first.
 */
package com.solvirix.scientificstudy.classroom

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.solvirix.scientificstudy.Base.Model.ClassModel
import com.solvirix.scientificstudy.Base.Model.UserModel
import com.solvirix.scientificstudy.Base.Repo.DataRepo
import com.solvirix.scientificstudy.Base.Repo.restService.IService
import com.solvirix.scientificstudy.Base.activity.MainActivity
import com.solvirix.scientificstudy.Dashboard.fragment.BSClassListFragment
import com.solvirix.scientificstudy.Dashboard.navigator.DashboardTeachTabNavigator
import com.solvirix.scientificstudy.Preference.UserPreference
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.classroom.frag.MemberFragment
import com.solvirix.scientificstudy.classroom.frag.OnlineClassFragment
import com.solvirix.scientificstudy.classroom.frag.OnlineExamFragment
import com.solvirix.scientificstudy.databinding.FragmentClassRoomBinding
import com.solvirix.scientificstudy.model.TodayClassesModel
import com.solvirix.scientificstudy.viewPager.ViewPagerAdapter

class ClassRoomFragment : Fragment(), BSClassListFragment.ClassListListener {
    /**
     * Replaced by whichever role branch runs in setupViewPager, and read again in
     * onClassListRowClick to find the visible page.
     */
    private lateinit var adapter: ViewPagerAdapter
    lateinit var iService: IService
    lateinit var binding: FragmentClassRoomBinding
    private var param1: String? = null
    private var param2: String? = null
    private var mNavigator: DashboardTeachTabNavigator? = null
    private var onlineClassList: ArrayList<TodayClassesModel>? = null
    lateinit var userData: UserModel
    lateinit var userPreference: UserPreference
    private lateinit var role: String;

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
        // Builds the service and loads the user once per fragment instance. onCreate runs before
        // the view exists, so role is ready when setupViewPager reads it.
        iService = DataRepo(IService::class.java, context).service
        userPreference = UserPreference.getInstance(activity as Context?)
        userData = userPreference.userData
        // The role title read here decides the tab layout, and setupViewPager is the only place
        // that reads it.
        role = userData.roleTitle

        onlineClassList = ArrayList()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Inflated with attachToParent false because the fragment manager adds the returned root
        // itself. binding must be set here before any setVP method touches binding.viewPager or
        // binding.tabs.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_class_room, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onCreateView, so binding and role are both set when the pager is built.
        setupViewPager()
    }

    private fun setVPForAdmin(viewPager: ViewPager) {
        // The two literals differ, so this comparison is false and the four-name else list is the
        // one used.
        val tabNames = if("sample_school".equals("sample_partner", ignoreCase = true)) {
            arrayOf(
                "Online Classes",
                "Members"
            )
        } else {
            arrayOf(
                "Online Classes",
                "Exam",
                "Members",
                "Classes"
            )
        }
        // Uses the child fragment manager, so the page fragments belong to this fragment rather
        // than to the activity. Pages are added in the same order as the names, one page per tab.
        adapter = ViewPagerAdapter(childFragmentManager)
        adapter.addFragment(OnlineClassFragment(), tabNames[0])
        adapter.addFragment(OnlineExamFragment(), tabNames[1])
        adapter.addFragment(MemberFragment(), tabNames[2])
        adapter.addFragment(ClassesListFragment(), tabNames[3])

        viewPager.adapter = adapter
        // setupWithViewPager builds one tab per adapter page, titled from the names passed to
        // addFragment.
        binding.tabs.setupWithViewPager(binding.viewPager)

        binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            override fun onTabSelected(tab: TabLayout.Tab?) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }
        })
    }

    /**
     * Teacher layout: the same first three pages as admin, without the classes list page.
     */
    private fun setVPForTeacher(viewPager: ViewPager) {
        val tabNames = if("sample_school".equals("sample_partner", ignoreCase = true)) {
            arrayOf(
                "Online Classes",
                "Members"
            )
        } else {
            arrayOf(
                "Online Classes",
                "Exam",
                "Members"
            )
        }

        adapter = ViewPagerAdapter(childFragmentManager)
        adapter.addFragment(OnlineClassFragment(), tabNames[0])
        adapter.addFragment(OnlineExamFragment(), tabNames[1])
        adapter.addFragment(MemberFragment(), tabNames[2])

        viewPager.adapter = adapter
        binding.tabs.setupWithViewPager(binding.viewPager)
    }

    /**
     * Parent layout, identical in pages and order to the teacher layout.
     */
    private fun setVPForParent(viewPager: ViewPager) {
        val tabNames = if("sample_school".equals("sample_partner", ignoreCase = true)) {
           arrayOf(
               "Online Classes",
               "Members"
           )
        } else {
            arrayOf(
                "Online Classes",
                "Exam",
                "Members"
            )
        }

        adapter = ViewPagerAdapter(childFragmentManager)
        adapter.addFragment(OnlineClassFragment(), tabNames[0])
        adapter.addFragment(OnlineExamFragment(), tabNames[1])
        adapter.addFragment(MemberFragment(), tabNames[2])

        viewPager.adapter = adapter
        binding.tabs.setupWithViewPager(binding.viewPager)
    }

    private fun setupViewPager() {
        // Any role other than teacher or parent gets the admin tabs
        when(role) {
            "Teacher" -> setVPForTeacher(binding.viewPager)
            "Parent" -> setVPForParent(binding.viewPager)
            else -> setVPForAdmin(binding.viewPager)
        }
        // Selects the first tab, which is Online Classes in every role layout.
        binding.tabs.getTabAt(0)?.select()
    }

    override fun onResume() {
        super.onResume()
    }

    companion object {
        /**
         * Stores both strings under the same keys that onCreate reads back, so the values travel
         * in the arguments bundle and survive fragment recreation.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            ClassRoomFragment().apply {
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }


    override fun onClassListRowClick(itemData: ClassModel) {
        Log.e("On Row Click","On Row Click")
        (context as MainActivity).txtClassName.text = itemData.Name
        // Asks the adapter for the fragment at the page now shown. The class is forwarded only if
        // that page is the exam or online-class one, so a click while the members or classes page
        // is visible refreshes nothing.
        var fragment = adapter.instantiateItem(binding.viewPager, binding.viewPager.currentItem)
        if (fragment is OnlineExamFragment) {
            (fragment as OnlineExamFragment).refreshClassData(itemData)
        }
        if(fragment is OnlineClassFragment) {
            (fragment as OnlineClassFragment).refreshClassData(itemData)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context);
        // Keeps the host as navigator only when it implements DashboardTeachTabNavigator;
        // otherwise mNavigator stays null.
        if(context is DashboardTeachTabNavigator) {
            mNavigator = context;
        }
    }
}
