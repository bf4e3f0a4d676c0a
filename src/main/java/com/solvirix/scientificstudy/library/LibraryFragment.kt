/*
 * Builds the library screen as a tab strip over a ViewPager whose pages depend on the stored
 * user's role. onCreateView inflates the data-bound layout and onActivityCreated then reads the
 * user from UserPreference and fills the pager, so the binding must exist before the role check
 * runs. A role of exactly "Parent" gets five tabs, and any other role gets the same five plus a
 * Content Review tab. A progress dialog and an OK-only alert are offered as helpers for showing
 * work in progress and messages.
 */
package com.solvirix.scientificstudy.library

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.firebase.analytics.FirebaseAnalytics
import com.solvirix.scientificstudy.Base.Model.UserModel
import com.solvirix.scientificstudy.Base.Repo.DataRepo
import com.solvirix.scientificstudy.Base.Repo.restService.IService
import com.solvirix.scientificstudy.Preference.UserPreference
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.databinding.FragmentLibraryBinding
import com.solvirix.scientificstudy.library.fragm.LibCollectionFragment
import com.solvirix.scientificstudy.library.fragm.LibContentReview
import com.solvirix.scientificstudy.library.fragm.LibFolderFragment
import com.solvirix.scientificstudy.library.fragm.LibOverviewFragment
import com.solvirix.scientificstudy.library.fragm.LibQuestionFragment
import com.solvirix.scientificstudy.library.fragm.LibTopicFragment
import com.solvirix.scientificstudy.viewPager.ViewPagerAdapter
import com.solvirix.scientificstudy.widget.CustomProgressDialog

class LibraryFragment : Fragment() {
    /**
     * Created from DataRepo in onActivityCreated.
     */
    private lateinit var iService: IService

    /**
     * Read from UserPreference on each onActivityCreated, and its roleTitle picks the tab set.
     */
    lateinit var userData: UserModel
    lateinit var userPreference: UserPreference
    private lateinit var customProgressDialog: CustomProgressDialog
    /**
     * Assigned in onCreateView, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentLibraryBinding

    private lateinit var firebaseAnalytics: FirebaseAnalytics
    /**
     * Replaced with a fresh adapter each time one of the setVP methods runs.
     */
    private lateinit var adapter: ViewPagerAdapter

    /**
     * attachToRoot is false because the fragment manager adds the returned root to the container
     * itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_library, container, false)

        return binding.root
    }


    /**
     * Runs after onCreateView, which is why binding.viewPager is ready to use here.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        userPreference = UserPreference.getInstance(activity)
        userData = userPreference.userData

        iService = DataRepo(IService::class.java, context).getService()

        // The match is exact and case-sensitive, so "parent" or any other value takes the admin
        // branch.
        when (userData.roleTitle) {
            "Parent" -> setVPForParent(binding.viewPager)
            else ->{
                setVPForAdmin(binding.viewPager)
            }
        }
    }

    /**
     * Fills the pager with six pages for every role other than "Parent".
     */
    private fun setVPForAdmin(viewPager: ViewPager) {
        // Each title's index must line up with the addFragment call that uses it, so reordering
        // one without the other mislabels tabs.
        val titleList = arrayOf("Content","Topics", "Questions","Quiz","Overview","Content Review")
        // The adapter is given the child fragment manager, so the page fragments are owned by this
        // fragment and go with it when the tab is left.
        adapter = ViewPagerAdapter( childFragmentManager)

        adapter.addFragment(LibFolderFragment(),titleList[0])
        adapter.addFragment(LibTopicFragment(),titleList[1])
        adapter.addFragment(LibQuestionFragment(),titleList[2])
        adapter.addFragment(LibCollectionFragment(),titleList[3])
        adapter.addFragment(LibOverviewFragment(),titleList[4])
        adapter.addFragment(LibContentReview(),titleList[5])

        viewPager.adapter = adapter
        // The tabs are built from the pager's adapter, so this must come after the adapter is set.
        binding.tabs.setupWithViewPager(binding.viewPager)

    }

    /**
     * Same pages and order as the admin set, without Content Review.
     */
    private fun setVPForParent(viewPager: ViewPager) {
        val titleList = arrayOf("Content","Topics", "Questions","Quiz","Overview")

        adapter = ViewPagerAdapter( childFragmentManager)
        adapter.addFragment(LibFolderFragment(),titleList[0])
        adapter.addFragment(LibTopicFragment(),titleList[1])
        adapter.addFragment(LibQuestionFragment(),titleList[2])
        adapter.addFragment(LibCollectionFragment(),titleList[3])
        adapter.addFragment(LibOverviewFragment(),titleList[4])

        viewPager.adapter = adapter
        binding.tabs.setupWithViewPager(binding.viewPager)
    }

    /**
     * Each call makes a new dialog and overwrites the field, so only the latest one can be
     * dismissed through hideCustomProgressDialog.
     */
    private fun showCustomProgressDialog(canCancel:Boolean){

        customProgressDialog = CustomProgressDialog(requireContext())
        customProgressDialog.show()
        customProgressDialog.setCancelable(canCancel)

    }
    fun hideCustomProgressDialog() {
        // The guard lets this be called before any dialog was ever shown without throwing.
        if (this::customProgressDialog.isInitialized) {
            if (customProgressDialog.isShowing) {
                customProgressDialog.dismiss()
            }
        }
    }

    /**
     * Shows a titled alert whose single OK button only closes it.
     */
    fun showMessage(title: String, message: String) {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(title)
        builder.setMessage(message)
        builder.setPositiveButton("OK") { dialog, _ -> dialog.dismiss() }
        val dialog = builder.create()
        dialog.show()
    }
}
