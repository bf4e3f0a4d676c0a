/*
 * Shows a list of learning materials, passed in as JSON, as swipeable pages with a horizontal tab
 * strip kept in step with a ViewPager2. The user can favourite the current material, set a
 * learning or teaching status, report it, open its discussion or hear it read aloud. onCreate
 * reads the intent extras, builds pages and tabs in initView, wires the buttons, then fetches the
 * pickable statuses into UserPreference. Each action takes the current page's
 * CourseMaterialDetailFragment from the pager adapter and acts only once its materialDetailData is
 * set. Both status calls post a LearningStatusReq and, on success, reload that fragment;
 * onRefreshData then rebinds the icons.
 */
package com.solvirix.scientificstudy.course.activity

import android.content.Intent
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solvirix.scientificstudy.Base.Model.Bean
import com.solvirix.scientificstudy.Base.Model.UserModel
import com.solvirix.scientificstudy.Base.Repo.DataRepo
import com.solvirix.scientificstudy.Base.Repo.restService.IService
import com.solvirix.scientificstudy.Preference.UserPreference
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.Utilities.Utility
import com.solvirix.scientificstudy.bottomsheet.BSReportToAdmin
import com.solvirix.scientificstudy.course.adapter.CourseTabAdapter
import com.solvirix.scientificstudy.course.adapter.CourseVPagerAdapter
import com.solvirix.scientificstudy.course.fragment.CourseMaterialDetailFragment
import com.solvirix.scientificstudy.course.model.LerningItem
import com.solvirix.scientificstudy.databinding.ActivityCourseMaterialDetailBinding
import com.solvirix.scientificstudy.discussion.UserDiscussionActivity
import com.solvirix.scientificstudy.library.LearTechStatusAdapter
import com.solvirix.scientificstudy.library.model.LearningStatusBean
import com.solvirix.scientificstudy.library.model.LearningStatusModel
import com.solvirix.scientificstudy.library.model.req.LearningStatusReq
import com.solvirix.scientificstudy.material.model.MaterialDetailData
import org.jsoup.Jsoup
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.Serializable
import java.util.Locale

private const val EXT_MATERIAL_ITEM_DATA    = "EXT_MATERIAL_ITEM_DATA"
private const val EXT_MATERIAL_ITEM_CHILD_POS   = "EXT_MATERIAL_ITEM_CHILD_POS"


class CourseMaterialDetailActivity : AppCompatActivity(),TextToSpeech.OnInitListener, CourseMaterialDetailFragment.CourseMaterialDetailNavigator {
    var tts: TextToSpeech? = null
    lateinit var binding: ActivityCourseMaterialDetailBinding
    private lateinit var courseVPagerAdapter: CourseVPagerAdapter
    private lateinit var courseTabAdapter: CourseTabAdapter
    private lateinit var userPref: UserPreference
    /**
     * JSON array of LerningItem from the intent, parsed once in initView; it stays empty if the
     * extra is missing.
     */
    private var strMaterialList = ""
    /**
     * Page index to open at, taken from the intent; defaults to 0.
     */
    private var childPos = 0
    /**
     * Id of the item on the selected page, updated on every page change.
     */
    private var currMaterialId = 0
    lateinit var userData: UserModel
    lateinit var iService: IService
    /**
     * FLAG_SECURE is set for the Parent role before super.onCreate, so the window's content cannot
     * be captured in screenshots or shown on non-secure displays. readArgument must run before
     * initView, which parses strMaterialList, and the binding must exist before initView and
     * attachListener touch views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        userPref = UserPreference.getInstance(this@CourseMaterialDetailActivity)
        userData = userPref.userData
        if (userData.roleTitle.equals("Parent")) {
            this@CourseMaterialDetailActivity.window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)

        }
        super.onCreate(savedInstanceState)
        iService = DataRepo(IService::class.java,this).getService()
        readArgument()
        binding = DataBindingUtil.setContentView(this, R.layout.activity_course_material_detail)
        initView()
        attachListener()
        attachAdapter()
        getLearningStatus()
    }

    /**
     * Keeps the statuses the user can pick (learning for a parent, teaching for staff) in
     * UserPreference, where the status popup reads them.
     */
    private fun getLearningStatus() {
        // The role picks which status set the server returns: "learning" for a parent, "teaching"
        // for everyone else.
        val mode = if (userData.roleTitle == "Parent") "learning" else "teaching"
        iService.getLearningTeachingStatus(mode).enqueue(object : Callback<LearningStatusBean> {
            override fun onResponse(call: Call<LearningStatusBean>, response: Response<LearningStatusBean>) {
                val bean = response.body()
                // The statuses are stored only when both the body and its data are present. A
                // failed or empty call leaves whatever was stored before, and the status popup
                // reads that value.
                if (bean?.data != null) userPref.learTechStatusData = bean
            }

            override fun onFailure(call: Call<LearningStatusBean>, t: Throwable) {
            }
        })
    }

    private fun initView() {
        // The engine is given a lambda listener that sets US English once initialisation succeeds.
        // The activity's own onInit is not used as this listener.
        tts = TextToSpeech(this, TextToSpeech.OnInitListener { status ->
            if (status == TextToSpeech.SUCCESS) {
                val result = tts!!.setLanguage(Locale.US)
            }
        })
        val typeToken = object : TypeToken<java.util.ArrayList<LerningItem?>?>() {}.type
        // Each parsed item is turned back into JSON, so every fragment gets just its own item as a
        // string.
        val justArray: java.util.ArrayList<LerningItem> = Gson().fromJson(strMaterialList, typeToken)
        courseVPagerAdapter = CourseVPagerAdapter(this)
        justArray.forEach {
            val strData = Gson().toJson(it)
            courseVPagerAdapter.addFragment(CourseMaterialDetailFragment.newInstance(strData))
        }
        // The offscreen limit is set to the page count, so every page on either side of the
        // current one stays created instead of being rebuilt on swipe.
        binding.vpCourse.offscreenPageLimit = justArray.size
        binding.vpCourse.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Keeps the tab strip, the prev/next buttons and the action icons in step with the
            // page the user lands on.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                courseTabAdapter.selectIndex(position)
                val layoutManager = binding.rv.layoutManager as LinearLayoutManager?
                val displayMetrics = applicationContext.resources.displayMetrics
                val mid = displayMetrics.widthPixels / 2
                layoutManager!!.isSmoothScrollbarEnabled = true

                // The tab strip only scrolls when the selected tab sits at the first or last
                // visible edge. It is then placed half the screen width from the start, e.g. 540
                // px on a 1080 px wide screen.
                if (position == layoutManager.findFirstVisibleItemPosition() || position == layoutManager.findLastVisibleItemPosition())
                    layoutManager
                        .scrollToPositionWithOffset(position, mid)
                // With 5 items, prev is disabled at position 0 and next at position 4.
                binding.txtPrev.isEnabled = position != 0
                binding.txtNext.isEnabled = position != courseTabAdapter.itemCount - 1
                // The tab list and the pages are built from the same justArray, so a position
                // refers to the same item in both.
                currMaterialId = (courseTabAdapter.list[position] as LerningItem).id!!
                // If the page's fragment has not loaded its data yet, nothing changes here;
                // onRefreshData rebinds later.
                bindActionForMaterial()
            }
        })
        binding.vpCourse.setAdapter(courseVPagerAdapter)
        courseTabAdapter = CourseTabAdapter(this, justArray)
        courseTabAdapter.setOnItemClickListener(object : CourseTabAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, view: View?) {
                binding.vpCourse.setCurrentItem(position, true)
            }
        })
        binding.rv.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.rv.adapter = courseTabAdapter
        // Opens on the page chosen by the caller, with animation.
        binding.vpCourse.setCurrentItem(childPos, true)
    }

    /**
     * Binds the favourite icon and the status icon and name from the current page's loaded data.
     * Status codes "1" to "5" each have an icon; any other value, including null, falls back to
     * the generic materials icon.
     */
    private fun bindActionForMaterial() {
        val frag = courseVPagerAdapter.getFragment(binding.vpCourse.currentItem) as CourseMaterialDetailFragment?
        if(frag!=null && frag.materialDetailData!=null){
            val itemData = frag.materialDetailData
            binding.txtCommentCount.setImageResource(if (itemData!!.isFavorite == true) R.drawable.ic_baseline_favorite_24 else R.drawable.ic_favourite)
            val statusImg= when(itemData.learningTeachingStatus){
                "1" ->  R.drawable.ic_library_reading
                "2" ->  R.drawable.ic_library_have_read
                "3" ->  R.drawable.ic_folder_reading_book
                "4" ->  R.drawable.ic_library_helpful
                "5" ->  R.drawable.ic_library_assing_later
                else -> R.drawable.ic_library_materials
            }
            binding.cbStatus.setImageResource(statusImg)
            binding.txtStatusName.text = itemData.learningTeachingStatusName
        }
    }

    /**
     * Target page relative to the current one; e.g. on page 2, an offset of -1 gives page 1.
     */
    private fun getItemOfViewpager(i: Int): Int {
        return binding.vpCourse.currentItem + i
    }

    private fun attachListener() {
        // Close asks for confirmation before finishing.
        binding.imgClose.setOnClickListener {
            showMessage("")
        }
        binding.txtPrev.setOnClickListener {
            binding.vpCourse.setCurrentItem(getItemOfViewpager(-1), true)
        }
        binding.txtNext.setOnClickListener {
            binding.vpCourse.setCurrentItem(getItemOfViewpager(1), true)
        }
        // The favourite button (bound as txtCommentCount) toggles the favourite state of the
        // current material.
        binding.txtCommentCount.setOnClickListener {
            val frag = courseVPagerAdapter.getFragment(binding.vpCourse.currentItem)as CourseMaterialDetailFragment?
            if(frag!=null && frag.materialDetailData!=null){
                val itemData = frag.materialDetailData
                callLikeUnlike(itemData!!)
            }
        }

        binding.linStatus.setOnClickListener {
            val itemData = courseVPagerAdapter.getFragment(binding.vpCourse.currentItem)as CourseMaterialDetailFragment?
            if(itemData!=null && itemData.materialDetailData!=null){
                showLearnTeachStatus(it,itemData.materialDetailData!!)
            }
        }

        binding.imgReportToAdmin.setOnClickListener {
            val itemData = courseVPagerAdapter.getFragment(binding.vpCourse.currentItem)as CourseMaterialDetailFragment?
            if(itemData!=null && itemData.materialDetailData!=null){
                // Opens the report sheet for this material's id with type 2.
                val bs = BSReportToAdmin.newInstance(itemData.materialDetailData!!.id!!,2)
                bs.show(supportFragmentManager,"")
            }
        }
        binding.cbDiscussion.setOnClickListener {
            val itemData = courseVPagerAdapter.getFragment(binding.vpCourse.currentItem)as CourseMaterialDetailFragment?
            if(itemData!=null && itemData.materialDetailData!=null){
                // Opens the discussion thread for this material, keyed by its id and the post type
                // "learning material".
                val intent = Intent(this, UserDiscussionActivity::class.java)
                intent.putExtra("ARG_POST_ID", itemData.materialDetailData!!.id as Serializable?)
                intent.putExtra("ARG_POST_TYPE","learning material")
                this.startActivity(intent)
            }
        }

        // Works as a toggle: a second tap while speaking stops playback instead of starting again.
        binding.imgSpeech.setOnClickListener {
            if(tts!!.isSpeaking){
                tts!!.stop()
            }else{
                val itemData = courseVPagerAdapter.getFragment(binding.vpCourse.currentItem)as CourseMaterialDetailFragment?
                if(itemData!=null && itemData.materialDetailData!=null){
                    var sub=""
                    // Attachments of type 8 are read out together with the title and description
                    if(itemData.materialDetailData!!.itemAttachment!=null)
                       sub= itemData.materialDetailData!!.itemAttachment!!
                            .filter { ln ->
                                ln.attachmentType==8
                            }
                            .joinToString(" ")
                    // Jsoup's text() strips HTML tags from the description and attachment text.
                    // The three parts are separated by spaces, and QUEUE_FLUSH drops anything
                    // already queued.
                    tts!!.speak(itemData.materialDetailData!!.title +"   "+Jsoup.parse(itemData.materialDetailData!!.description ?: "").text() +"   "+ Jsoup.parse(sub).text(),TextToSpeech.QUEUE_FLUSH, null, "")
                }else{
                    Utility.showToast(this@CourseMaterialDetailActivity, "No data available")
                }
            }
        }
    }

    /**
     * Shows a popup list of statuses anchored to the tapped view; picking one posts it for this
     * material and closes the popup.
     */
    private fun showLearnTeachStatus(mView: View?, itemData: MaterialDetailData) {
        val layoutInflater =
            LayoutInflater.from(this@CourseMaterialDetailActivity)
        val v1: View =
            layoutInflater.inflate(R.layout.lear_teach_status, null)
            val p = PopupWindow(v1, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true)
        val rv = v1.findViewById<RecyclerView>(R.id.recyclerView)
        val list:ArrayList<LearningStatusModel>?
        if(userData.roleTitle.equals("Parent")){
            // Parents only get the three reading statuses, matched by title without regard to
            // case; other roles get the full stored list.
            list= userPref.learTechStatusData.data?.filter {
                    t -> t.title.equals("To Read",true)
                    || t.title.equals("Have Read",true)
                    || t.title.equals("Reading Now",true)
            }?.toCollection(ArrayList())
        }else{
            list= userPref.learTechStatusData.data
        }
        val adapter = LearTechStatusAdapter(
            this@CourseMaterialDetailActivity, list)
        rv.layoutManager = LinearLayoutManager(this@CourseMaterialDetailActivity)
        rv.adapter = adapter
        adapter.setOnItemClickListener(object : LearTechStatusAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, view: View?) {
                val data = adapter.getItem(position)
                callMarkLearningStatus(mView!!,data,itemData)
                p.dismiss()
            }
        })
            // Measures the popup content with no size limits before it is shown.
            v1.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            val location = IntArray(2)
            mView?.getLocationInWindow(location)
            // Y of the anchor within the window; a value below -2 means its top is above the
            // window's top edge.
            val positionY = location[1]
            println("Position Y:$positionY")

            val displayMetrics: DisplayMetrics = this.resources.displayMetrics
            val middleHeight = displayMetrics.heightPixels*2 / 3
            println("Height:$middleHeight")
            if(positionY<-2)
                // The vertical offset is minus the anchor's height, minus its measured height,
                // plus 250 (or minus 350 in the other branch). For an anchor 100 px tall this
                // gives 50 px when it is above the window, otherwise -550 px.
                p!!.showAsDropDown(mView, 0, -(mView?.height?:0) - mView!!.measuredHeight+250)
            else
        p!!.showAsDropDown(mView, 0, -(mView?.height?:0) - mView!!.measuredHeight-350)
    }

    /**
     * Flips the favourite flag and sends it together with the current status, so the status is not
     * lost. isFavorite must be non-null here.
     */
    private fun callLikeUnlike(data:MaterialDetailData){
        val req = LearningStatusReq()
        req.IsFavorite = !data.isFavorite!!
        val statusCode = data.learningTeachingStatus
        if(statusCode == null)
            Log.e("Status","No Status")
        else{
             // An empty status string is treated like null: LearningTeachingStatus is left unset
             // in the request.
             if((statusCode as String).isNotEmpty()){
                 req.LearningTeachingStatus = statusCode.toString()
             }
        }
        // String templates turn a null value into the text "null" rather than omitting it.
        req.ReferenceActionType = "${data.actionType}"
        req.StudentId = "${userData.studentId}"
        req.ReferenceId = "${data.id}"
        // The progress bar stays visible until the call responds or fails.
        showCustomProgressDialog()
        iService.markUserLearningStatus(userData.userId!!,userData.schoolId!!,req).enqueue(object :
            Callback<Bean> {
           override fun onResponse(call: Call<Bean>, response: Response<Bean>) {
               hideCustomProgressDialog()
               // A response with no body is ignored here, as in callMarkLearningStatus, which checks
               // the body for null.
               val data = response.body() ?: return
               // rcode 100 means success: the server's message is shown and the fragment on the
               // page current at response time reloads.
               if(data.rcode!=null && data.rcode == 100) {
                   Utility.showToast(this@CourseMaterialDetailActivity, data.msg)
                   val frag = courseVPagerAdapter.getFragment(binding.vpCourse.currentItem)as CourseMaterialDetailFragment?
                  frag!!.refreshApi()
               }else if(data.rcode==null || data.rcode!=502) {
                   Utility.showToast(
                       this@CourseMaterialDetailActivity,
                       getString(R.string.msg_no_record_found)
                   )
               }
            }
            override fun onFailure(call: Call<Bean>, t: Throwable) {
                hideCustomProgressDialog()
           }
        })
    }

    /**
     * Posts the status chosen in the popup and keeps the material's favourite flag, treating null
     * as false.
     */
    private fun callMarkLearningStatus(v: View, data: LearningStatusModel,itemData: MaterialDetailData){
        val req = LearningStatusReq()
        req.IsFavorite = itemData.isFavorite == true
        req.LearningTeachingStatus = "${data.id}"
        req.ReferenceActionType = "${itemData.actionType}"
        req.StudentId = "${userData.studentId}"
        req.ReferenceId = "${itemData.id}"
        showCustomProgressDialog()
        iService.markUserLearningStatus(userData.userId!!,userData.schoolId!!,req).enqueue(object
            : Callback<Bean> {
            override fun onResponse(call: Call<Bean>, response: Response<Bean>) {
                hideCustomProgressDialog()
                val data = response.body()
                if(data!=null){
                    if(data.rcode!=null && data.rcode == 100) {
                    Utility.showToast(this@CourseMaterialDetailActivity, data.msg)
                    val frag = courseVPagerAdapter.getFragment(binding.vpCourse.currentItem)as CourseMaterialDetailFragment?
                    frag!!.refreshApi()
                    }else if(data.rcode==null||  data.rcode!=502) {
                        Utility.showToast(this@CourseMaterialDetailActivity, getString(R.string.msg_no_record_found))
                    }
                }
            }
            override fun onFailure(call: Call<Bean>, t: Throwable) {
                hideCustomProgressDialog()
            }
        })
    }

    /**
     * Left empty; the engine created in initView uses its own lambda listener instead.
     */
    override fun onInit(status: Int) {

    }

    /**
     * Confirms leaving; Quit finishes the activity, and Cancel only closes the dialog.
     */
    fun showMessage(msg: String?) {
        var builder = AlertDialog.Builder(this)
        builder.setTitle("Quit course?")

// Display a message on alert dialog
        builder.setMessage("Are you sure to go back to table of contents?")

// Set a positive button and its click listener on alert dialog
        builder.setPositiveButton("Quit")
        { dialog, which ->
            finish()
        }


// Display a negative button on alert dialog
        builder.setNegativeButton("Cancel") { dialog, which ->
            dialog.dismiss()
        }
        // The standard alert icon is tinted with the app's blue33 colour.
        var drawable = ContextCompat.getDrawable(binding.root.context, android.R.drawable.ic_dialog_alert)

        if (drawable != null) {
            drawable.setTint(ContextCompat.getColor( binding.root.context,R.color.blue33) )
        }

        builder.setIcon(drawable)

// Finally, make the alert dialog using builder
        val dialog: AlertDialog = builder.create()

// Display the alert dialog on app interface
        dialog.show()
    }

    /**
     * Shows a dialog that cannot be dismissed by back or outside taps, only by its OK button.
     */
    private fun showGeneralError(message: String, msgTitle: String) {
        val builder = AlertDialog.Builder(this)
        builder.setCancelable(false)
        builder.setTitle(msgTitle)
        builder.setMessage(message)
        builder.setPositiveButton(
            R.string.ok
        ) { dialog, id -> }.show()
    }

    private fun readArgument() {
       // These literal keys match EXT_MATERIAL_ITEM_DATA and EXT_MATERIAL_ITEM_CHILD_POS above.
       if (intent.hasExtra("EXT_MATERIAL_ITEM_DATA")) {
				strMaterialList = ((intent.getStringExtra("EXT_MATERIAL_ITEM_DATA"))).toString()
		}

        if (intent.hasExtra("EXT_MATERIAL_ITEM_CHILD_POS")) {
          childPos= ((intent.getIntExtra("EXT_MATERIAL_ITEM_CHILD_POS",0)))
        }
    }

    /**
     * The id argument is not used; the icons are rebound from whatever page is current.
     */
    override fun onRefreshData(id: Int?) {
        bindActionForMaterial()
    }

    private fun showCustomProgressDialog() {
        // The inline progress bar stands in for a dialog while a status request is in flight.
        binding.progressBar.visibility = View.VISIBLE
    }

    fun hideCustomProgressDialog() {
        binding.progressBar.visibility = View.GONE
    }

    private fun attachAdapter() {
    }
}
