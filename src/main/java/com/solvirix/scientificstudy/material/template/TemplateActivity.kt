/*
 * Sets up a screen with five template pages in a tabbed ViewPager and a Save button. onCreate
 * reads the intent extras, loads the user's id, name and school code from UserPreference, builds
 * the pager adapter, and only then wires Save, which needs that adapter. Save asks the adapter for
 * the page currently shown and acts only when it is TemplateFourFragment, which checks its own
 * input before adding material. The activity is registered on the default EventBus from onStart
 * until onStop.
 */
package com.solvirix.scientificstudy.material.template

import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.ActionBar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.solvirix.scientificstudy.Base.Repo.DataRepo
import com.solvirix.scientificstudy.Base.Repo.restService.IService
import com.solvirix.scientificstudy.Base.activity.BaseActivity
import com.solvirix.scientificstudy.Preference.UserPreference
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.Utilities.Utility
import com.solvirix.scientificstudy.databinding.ActivityTemplateBinding
import com.solvirix.scientificstudy.eventModel.QuestionTypeEvent
import com.solvirix.scientificstudy.material.template.fragment.TemplateFiveFragment
import com.solvirix.scientificstudy.material.template.fragment.TemplateFourFragment
import com.solvirix.scientificstudy.material.template.fragment.TemplateOneFragment
import com.solvirix.scientificstudy.material.template.fragment.TemplateThreeFragment
import com.solvirix.scientificstudy.material.template.fragment.TemplateTwoFragment
import com.solvirix.scientificstudy.viewPager.ViewPagerAdapter
import okhttp3.MultipartBody
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Intent extra key for the folder id; readArgument reads it only when the extra is present.
 */
private const val ARG_FOLDER_ID = "ARG_FOLDER_ID"
/**
 * Intent extra key for the material type; when it is absent, materialType keeps its default of 0.
 */
private const val EXT_MATERIAL_TYPE = "EXT_MATERIAL_TYPE"

class TemplateActivity : BaseActivity<ActivityTemplateBinding, TemplateViewModel>() {

    private var materialType = 0
    private var folderId = ""
    /**
     * Assigned in onCreate; as a lateinit property, reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityTemplateBinding
    private var mViewModel: TemplateViewModel? = null
    /**
     * Initialized by setVPForAdmin, which onCreate runs before it sets the Save listener that
     * reads this adapter.
     */
    private lateinit var adapter: ViewPagerAdapter
    private var userId: Int = 0
    private var mUsername: String? = null
    private var mContext: Context? = null
    lateinit var userPreference: UserPreference
    private var mActionBar: ActionBar? = null
    private lateinit var iService: IService
    private var schoolCode: String? = null

    fun getSchoolCode(): String? {
        return schoolCode
    }

    /**
     * onCreate overwrites any value set here with the school code stored in UserPreference.
     */
    fun setSchoolCode(schoolCode: String?) {
        this.schoolCode = schoolCode
    }

    fun getMContext(): Context? {
        return mContext
    }

    fun setMContext(mContext: Context?) {
        this.mContext = mContext
    }

    companion object {
        private const val TAG = "ChatActivity"
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read after super.onCreate, from the base class's getBinding.
        binding = getBinding()
        iService =
            DataRepo(IService::class.java, this).service


        readArgument()
        setToolBar()

        userPreference = UserPreference.getInstance(this)
        mContext = this

        userId = userPreference.userId
        mUsername = userPreference.userName
        schoolCode = userPreference.getSchoolCode()
        // This second setSupportActionBar call replaces the one made in setToolBar, so mActionBar
        // holds the action bar built from the R.id.toolbar view.
        setSupportActionBar(findViewById(R.id.toolbar))
        mActionBar = supportActionBar
        val viewPager = binding.viewPager
        setVPForAdmin(viewPager)
        // Save sends the shown page's material; only template four (a titled link) has one.
        binding.txtSave.setOnClickListener {
            // Pages keep the order they were added in setVPForAdmin, so currentItem 3 is the
            // fourth page, TemplateFourFragment.
            val page = adapter.instantiateItem(viewPager, viewPager.currentItem)
            // Any other page shows a toast. On template four, addMaterial runs only when
            // isValidData passes, so invalid input does nothing here.
            if (page !is TemplateFourFragment) Utility.showToast(this, "Nothing to save on this template")
            else if (page.isValidData()) page.addMaterial()
        }

    }


    private fun readArgument() {
        if (intent.hasExtra(EXT_MATERIAL_TYPE)) {
            materialType = intent.getIntExtra(EXT_MATERIAL_TYPE, 0)
        }
        if (intent.hasExtra(ARG_FOLDER_ID)) {
            // If the extra is present but holds null, Kotlin's toString turns it into the text
            // "null", not an empty string.
            folderId = intent.getStringExtra(ARG_FOLDER_ID).toString()
        }
    }

    /**
     * replace removes whatever fragment R.id.container currently holds before adding this one, and
     * it uses an empty tag.
     */
    private fun addFragment(fragment: Fragment) {
        val fm = supportFragmentManager
        val fragmentTransaction = fm.beginTransaction()
        fragmentTransaction.replace(R.id.container, fragment, "")
        fragmentTransaction.commit()
    }

    private fun setToolBar() {
        setSupportActionBar(binding.toolbar)
    }

    override fun getViewModel(): TemplateViewModel {

        mViewModel = TemplateViewModel()
        // The ViewModelProviders instance is scoped to this activity, so the same
        // TemplateViewModel is returned after a configuration change.
        mViewModel = ViewModelProviders.of(this).get(TemplateViewModel::class.java)

        return mViewModel as TemplateViewModel
    }

    private fun setVPForAdmin(viewPager: ViewPager) {
        // These titles are passed with each page, and setupWithViewPager turns them into tab
        // labels.
        val tabTitles = arrayOf("One", "Two", "Three", "Four", "Five")
        adapter = ViewPagerAdapter(this.supportFragmentManager)
        adapter.addFragment(TemplateOneFragment(), tabTitles[0])
        adapter.addFragment(TemplateTwoFragment(), tabTitles[1])
        adapter.addFragment(TemplateThreeFragment(), tabTitles[2])
        adapter.addFragment(TemplateFourFragment(), tabTitles[3])
        adapter.addFragment(TemplateFiveFragment(), tabTitles[4])
        viewPager.adapter = adapter
        val tabs: TabLayout = binding.tabs
        // Called after viewPager.adapter is set, so the tabs are created from the pages already in
        // the adapter.
        tabs.setupWithViewPager(binding.viewPager)

    }

    override fun onDestroy() {
        super.onDestroy()

    }

    override fun onSupportNavigateUp(): Boolean {
        // Up navigation behaves like the back button, and returning true marks the event as
        // handled.
        onBackPressed()
        return true
    }

    override fun onPause() {
        super.onPause()

    }

    override fun onResume() {
        super.onResume()

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_template
    }

    override fun onStart() {
        super.onStart()
        Log.e("onStart True false", "onStart True false")
        // Paired with the unregister in onStop, so each register has a matching unregister and
        // events arrive only while the activity is started.
        EventBus.getDefault().register(this)


    }

    override fun onStop() {
        super.onStop()
        Log.e("onStop True false", "onStop True false")
        EventBus.getDefault().unregister(this)
    }


    fun addMaterial(){
        MultipartBody.Builder().addFormDataPart(
            "videourl", ""
        )
            .addFormDataPart(
                "link", ""
            )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMaterialSelectedEvent(event: QuestionTypeEvent?) {
    }

}
