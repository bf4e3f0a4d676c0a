/*
 * Builds the practice screen: a banner slider, two tabs that switch a ViewPager between a question
 * page and a quiz page, a greeting line and an info message. onCreateView inflates the binding and
 * loads the service, preferences and user, then setUpUi runs these steps in order: fill the pager
 * and slider, attach the tab listeners, simulate a click on the question tab, and bind the text
 * and images. After that, a non-cancelable dialog is shown if the class and subject are not both
 * chosen, or if a parent has no child selected. The dialog buttons go through the navigator that
 * onAttach captured from the host activity.
 */
package com.solvirix.scientificstudy.practice

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.solvirix.scientificstudy.Base.Model.UserModel
import com.solvirix.scientificstudy.Base.Repo.DataRepo
import com.solvirix.scientificstudy.Base.Repo.restService.IService
import com.solvirix.scientificstudy.Dashboard.navigator.DashboardTeachTabNavigator
import com.solvirix.scientificstudy.Preference.UserPreference
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.Utilities.Utility
import com.solvirix.scientificstudy.databinding.FragmentPracticeBinding
import com.solvirix.scientificstudy.practice.adapter.SliderAdapterExample
import com.solvirix.scientificstudy.practice.adapter.SliderItem
import com.solvirix.scientificstudy.viewPager.ViewPagerAdapter

import kotlin.jvm.JvmStatic

/**
 * Keys that newInstance uses to store the arguments and that onCreate uses to read them back.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * A simple [Fragment] subclass.
 * Use the [PracticeFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class PracticeFragment : Fragment() {
    // TODO: Rename and change types of parameters
    private var param1: String? = null
    private var param2: String? = null

    /**
     * Copies both string arguments into the fields; with no arguments bundle, both stay null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    /**
     * Set in onCreateView. mNavigator is assigned only in onAttach, and only when the host
     * implements DashboardTeachTabNavigator.
     */
    private lateinit var binding: FragmentPracticeBinding
    private lateinit var iService: IService
    private lateinit var mNavigator: DashboardTeachTabNavigator
    lateinit var userData: UserModel
    lateinit var userPref: UserPreference


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root view itself.
        binding = FragmentPracticeBinding.inflate(inflater, container, false)
        iService = DataRepo(IService::class.java,context).getService()
        userPref = UserPreference.getInstance(activity)
        // The !! throws if the preferences hold no user data.
        userData = userPref.userData!!

        // The UI is built before the checks below, so the screen is still filled in behind any
        // blocking dialog.
        setUpUi()
        // The class and subject check comes first, so a parent missing both sees only the
        // classroom dialog.
        if (userPref.classData == null || userPref.subjectData == null){
            showGeneralError("Go to classroom menu","Please select \"class\" and \"subject\" in \"classroom\" menu in order to use the APP.")
        }else if (userData.roleTitle == "Parent" && userPref.selectedChild == null){
            showGeneralError("Please select sibling.")
        }
        return binding.root
    }

    private fun setupViewPager(viewPager: ViewPager) {
        val adapter = SliderAdapterExample(requireContext(), true)
        binding.imageSlider.setSliderAdapter(adapter)
        // A banner click opens its url in the in-app browser; if the slider item is null, a null
        // url is passed.
        adapter.listener = (object : SliderAdapterExample.OnItemClickListener {
            override fun onItemClick(model: SliderItem?) {
                Utility.openInAppBrowser(
                    requireContext(),
                    model?.url,
                    null,
                    null,
                    R.string.somethingWrongMsg // show error message when url not correct or some error in opening it.
                )
            }
        })

        // When help preferences exist, only banners at indices 0 to 2 become slides, each paired
        // by position with a fixed drawable. For example, five banners give three slides, and a
        // null banners list gives no slides without falling back. A null item gives the string
        // "null" as its title and url, because toString is called on null.
        userPref.helpArticalPref?.let {it ->
            it.banners?.forEachIndexed { index, item ->
                when(index){
                    0 -> {adapter.addItem(SliderItem((item?.bannerTitle).toString(), R.drawable.ic_practice_banner_one, (item?.bannerUrl).toString()))}
                    1 -> {adapter.addItem(SliderItem((item?.bannerTitle).toString(), R.drawable.ic_practice_banner_two, (item?.bannerUrl).toString()))}
                    2 -> {adapter.addItem(SliderItem((item?.bannerTitle).toString(), R.drawable.ic_practice_banner_three, (item?.bannerUrl).toString()))}
                }
            }
        } ?: run {
                // Used only when helpArticalPref is null: three image-only slides in the same
                // drawable order.
                for (i in 1..3) {
                    when (i) {
                        1 -> adapter.addItem(
                            SliderItem(
                                R.drawable.ic_practice_banner_one
                            )
                        )
                        2 -> adapter.addItem(
                            SliderItem(
                                R.drawable.ic_practice_banner_two
                            )
                        )
                        3 -> adapter.addItem(
                            SliderItem(
                                R.drawable.ic_practice_banner_three
                            )
                        )
                    }
                }
            }
        // scroll automatically
        binding.imageSlider.startAutoCycle()
        // Uses childFragmentManager because the pages are nested in this fragment. Page 0 is
        // questions and page 1 is the quiz, which matches the indexes the tab listeners set.
        val viewPagerAdapter = ViewPagerAdapter(childFragmentManager)
        viewPagerAdapter.addFragment(PracticeQuestionFragment(), "")
        viewPagerAdapter.addFragment(PracticeQuizFragment(), "")
        viewPager.adapter = viewPagerAdapter
    }


    /**
     * Uses a fixed title resource. Because the dialog is non-cancelable, only the positive button
     * closes it, and it redirects to classroom tab 0.
     */
    private fun showGeneralError(message: String) {
        AlertDialog.Builder(requireContext()).apply {
            setCancelable(false)
            setTitle(getString(R.string.str_pls_fix_error))
            setMessage(message)
            setPositiveButton(getString(R.string.str_go_to_classroom)) { di, i ->
                mNavigator.redirectToClassRoomTab(0)
            }
        }.show()
    }

    /**
     * Same dialog as above, but with a caller-supplied title.
     */
    private fun showGeneralError(title:String, message: String) {
        AlertDialog.Builder(requireContext()).apply {
            setCancelable(false)
            setTitle(title)
            setMessage(message)
            setPositiveButton(getString(R.string.str_go_to_classroom)) { di, i ->
                mNavigator.redirectToClassRoomTab(0)
            }
        }.show()
    }

    private fun setUpUi(){
        setupViewPager(binding.viewPager)
        attachListener()
        // Runs after attachListener so the question listener fires, which selects page 0 and sets
        // the indicator state.
        binding.relQuestion.performClick()
        bindDataInUi()
    }

    private fun attachListener(){
        // rbTrue and rbFalse serve as tab indicators, rbTrue for questions and rbFalse for the
        // quiz; each click checks one and unchecks the other.
        binding.relQuestion.setOnClickListener {
            binding.viewPager.currentItem = 0
            binding.rbTrue.isChecked = true
            binding.rbFalse.isChecked = false
            setRbVisibility()
        }

        binding.relQuiz.setOnClickListener {
            binding.viewPager.currentItem = 1
            binding.rbFalse.isChecked = true
            binding.rbTrue.isChecked = false
            setRbVisibility()
        }
    }

    /**
     * Shows only the checked indicator; if neither is checked, visibility is left unchanged.
     */
    private fun setRbVisibility(){
        if (binding.rbTrue.isChecked){
            binding.rbTrue.visibility = View.VISIBLE
            binding.rbFalse.visibility = View.GONE
        }

        if (binding.rbFalse.isChecked){
            binding.rbFalse.visibility = View.VISIBLE
            binding.rbTrue.visibility = View.GONE
        }
    }

    private fun bindDataInUi(){
        // A parent with no selected child keeps the layout's default name text.
        if (userData.roleTitle == "Parent"){
            if (userPref.selectedChild != null){
                binding.txtStudentName.text = "Dear ${userPref.selectedChild!!.Name!!.trim()},"
            }
        }else{
            binding.txtStudentName.text = "Dear ${userData.firstName} ${userData.lastName!!.trim()},"
        }

        // Non-parents get the fixed label. For parents, " of <subject text>" is appended when
        // subjectData is set, so a subject text of "Physics" yields the parent label followed by "
        // of Physics".
        var msg:String? = userData.roleTitle.let {
            if (it != "Parent"){
                return@let getString(R.string.str_lbl_practice_for_other)
            }else{
                return@let "${getString(R.string.str_lbl_practice_for_parent)}${userPref.subjectData?.let { " of ${it.text}" } ?: ""}"
            }
        }

        binding.txtInfoMsg.text = msg

        // Shared by both images: a placeholder while loading and a corner radius of 30 pixels.
        val options: RequestOptions = RequestOptions()
            .placeholder(R.drawable.ic_launcher_background)
            .transform(RoundedCorners(30))

        // The tab views themselves are the Glide targets, so the tab images load asynchronously
        // after binding.
        Glide.with(binding.root.context)
            .load(R.drawable.ic_practice_menu_question)
            .apply(options)
            .into(binding.relQuestion)

        Glide.with(binding.root.context)
            .load(R.drawable.ic_practice_menu_quiz)
            .apply(options)
            .into(binding.relQuiz)
    }

    /**
     * Stores the host as the navigator only when it implements the interface; both dialog buttons
     * call through it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is DashboardTeachTabNavigator) {
            mNavigator = context

        }
    }


    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment PracticeFragment.
         */
        // TODO: Rename and change types and number of parameters
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            PracticeFragment().apply {
                // The arguments bundle is kept when the fragment is recreated, so onCreate reads
                // the same values again.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
