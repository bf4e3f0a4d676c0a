/*
 * Shows one assigned learning material: its title, topic, description and attachment list.
 * onCreateView reads the JSON learning item from the arguments, loads the user and service,
 * attaches the attachment adapter and starts the fetch, so the argument must be present before the
 * view is made. A success reply goes to setData. That method reports the material id to the host
 * navigator, renders the description either as HTML into one view or as spanned text into another,
 * and rebuilds the attachment list shared with the adapter. Tapping an attachment's browser icon
 * opens its URL in HelpActivity.
 */
package com.solvirix.scientificstudy.course.fragment

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.solvirix.scientificstudy.Base.Model.UserModel
import com.solvirix.scientificstudy.Base.Repo.DataRepo
import com.solvirix.scientificstudy.Base.Repo.restService.IService
import com.solvirix.scientificstudy.Base.manager.MediaManager
import com.solvirix.scientificstudy.Chat.activity.HelpActivity
import com.solvirix.scientificstudy.Preference.UserPreference
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.Utilities.Helper
import com.solvirix.scientificstudy.course.model.LerningItem
import com.solvirix.scientificstudy.databinding.FragmentCourseDetailBinding
import com.solvirix.scientificstudy.eventModel.MasterGradeEvent
import com.solvirix.scientificstudy.eventModel.MasterSubjectEvent
import com.solvirix.scientificstudy.library.model.FolderModel
import com.solvirix.scientificstudy.material.adapter.MaterialMediaAdapter
import com.solvirix.scientificstudy.material.model.MaterialDetailBean
import com.solvirix.scientificstudy.material.model.MaterialDetailData
import com.solvirix.scientificstudy.material.model.MaterialMediaModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

private const val IS_EDIT = "IS_EDIT"
private const val ARG_FOLDER_ID = "ARG_FOLDER_ID"
private const val EXT_MATERIAL_ITEM_DATA = "EXT_MATERIAL_ITEM_DATA"
private const val EXT_MATERIAL_TYPE = "EXT_MATERIAL_TYPE"


class CourseMaterialDetailFragment : Fragment(),TextToSpeech.OnInitListener {
    lateinit var binding: FragmentCourseDetailBinding
    lateinit var userPref: UserPreference
    lateinit var userData: UserModel
    private lateinit var learningItem: LerningItem
    private var strLearningItem: String = ""
    private lateinit var iService: IService
    var materialDetailData: MaterialDetailData? = null
    var materialMediaItem: ArrayList<MaterialMediaModel> = ArrayList<MaterialMediaModel>()
    private lateinit var materialMediaAdapter: MaterialMediaAdapter
    /**
     * Created on demand. getMediaManagerInstance returns a new manager when this is null without
     * storing it, and attachAdapter stores the result.
     */
    private var mediaManager: MediaManager? = null

    private fun getMediaManagerInstance(): MediaManager {
        return mediaManager ?: MediaManager(requireContext())
    }

    /**
     * Host contract: setData calls onRefreshData with the loaded material's id after each
     * successful fetch.
     */
    interface CourseMaterialDetailNavigator {
        fun onRefreshData(id:Int?)
    }

    /**
     * Assigned only in onAttach when the host implements the interface. setData always calls it,
     * so the host must implement it before a fetch succeeds.
     */
    private lateinit var mNavigator: CourseMaterialDetailNavigator

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_course_detail, container, false)
        Helper.enableDisableEditText(false,binding.txtDes)
        readArgument()
        userPref = UserPreference.getInstance(activity)
        userData = userPref.userData
        iService = DataRepo(
            IService::class.java, context
        ).service as IService
        attachAdapter()
        attachListener()
        getAssignedMaterial()
        return binding.root
    }

    /**
     * Fetches the material again for the same learning item.
     */
    fun refreshApi()
    {
        getAssignedMaterial()
    }


    /**
     * Parses EXT_MATERIAL_ITEM_DATA into learningItem. Without that key learningItem stays
     * uninitialised, and reading it in getAssignedMaterial throws.
     */
    private fun readArgument() {
        val args: Bundle? = arguments
        if (args != null && args.containsKey("EXT_MATERIAL_ITEM_DATA")) {
            strLearningItem = args.getString("EXT_MATERIAL_ITEM_DATA").toString()
            learningItem= Gson().fromJson(strLearningItem, LerningItem::class.java)
        }
    }

    override fun onInit(status: Int) {

    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }


    /**
     * Hands the link to HelpActivity under the webUrl and title extras.
     */
    private fun openWebView(link: String, title: String) {
        val intent = Intent(context, HelpActivity::class.java)
        intent.putExtra("webUrl", link)
        intent.putExtra("title", link)
        startActivity(intent)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMasterSubjectEvent(event: MasterSubjectEvent?) {
    }


    /**
     * Stores the serialized learning item under the key readArgument looks for.
     */
    companion object {
        @JvmStatic
        fun newInstance(itemData:String): CourseMaterialDetailFragment {
            val args = Bundle()
            args.putString("EXT_MATERIAL_ITEM_DATA",itemData)
            val fragment = CourseMaterialDetailFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * The media manager is created and stored before the adapter is built, so the adapter gets a
     * non-null instance. Only taps on imgOpenInBrowser are handled; they open that row's mediaUrl.
     */
    private fun attachAdapter() {
        mediaManager = getMediaManagerInstance()
        materialMediaAdapter = MaterialMediaAdapter(requireContext(),materialMediaItem,mediaManager)
        materialMediaAdapter.setMaterialType(1)
        materialMediaAdapter.setOnItemClickListener(object : MaterialMediaAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, view: View?) {
                when (view?.getId()) {
                    R.id.imgOpenInBrowser -> {
                        openWebView(materialMediaAdapter.getItemData(position).mediaUrl, "")
                    }
                }

            }

        })
        binding.rvCourseAttachment.layoutManager=LinearLayoutManager(requireContext())
        binding.rvCourseAttachment.adapter=materialMediaAdapter
    }

    fun showMessage(title: String, message: String) {
        val builder1 = AlertDialog.Builder(requireContext())
        builder1.setTitle(title)
        builder1.setMessage(message)
        builder1.setPositiveButton(
            "OK"
        ) { dialog, id ->
            dialog.cancel()
        }


        val alert11 = builder1.create()
        alert11.show()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is CourseMaterialDetailNavigator) {
            mNavigator = context
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMasterGradeEvent(eventObj: MasterGradeEvent?) {
        Log.e(CourseMaterialDetailFragment::class.java.simpleName, "MasterGradeEvent")
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFolderGroupUpdate(folderGroup: FolderModel?) {

    }



    /**
     * EventBus registration spans onStart to onStop; the handlers here only log or do nothing.
     */
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Sends the user, school, academic year, student and learning item ids as strings. The
     * progress bar is hidden on every reply. Only code 100 updates the screen; other codes, a null
     * body or a failure leave it as it was.
     */
    private fun getAssignedMaterial()
    {
        Log.e("lerningItem.id-->","${learningItem.id}")
        showCustomProgressDialog()
        iService.getAssignedMaterial(userData.userId.toString(),userData.schoolId.toString(),
            userData.academicyearId.toString(),userData.studentId.toString(),learningItem.id.toString()).enqueue(object :
            Callback<MaterialDetailBean> {
            override fun onResponse(call: Call<MaterialDetailBean>, response: Response<MaterialDetailBean>) {
                hideCustomProgressDialog()
                val json = response.body()
                if (json != null) {
                    if(json.rcode==100)
                    {
                        setData(json.data)
                    }
                }
            }

            override fun onFailure(call: Call<MaterialDetailBean?>, t: Throwable) {
                hideCustomProgressDialog()
            }
        })
    }

    /**
     * Expects non-null data, since data!! throws otherwise. The topic line is only set when the
     * topic title is non-empty, so an empty one keeps whatever text the view already had.
     */
    private fun setData(data: MaterialDetailData?) {
        materialDetailData=data
        mNavigator.onRefreshData(data!!.id)

        binding.txtName.setText(data!!.title)
        if(data!!.eLearningTopicTitle!=null && data!!.eLearningTopicTitle!!.length>0)
        {
            binding.txtTopic.setText("Topic: ${data!!.eLearningTopicTitle}")
        }

        // Removes views rendered by a previous load before choosing the format. HTML content is
        // rendered into txtDes, anything else becomes spanned text in txtDescripton, and exactly
        // one of the two is visible.
        binding.txtDes.removeAllViews()
        if(Helper.isHtml(data!!.description)==true)
        {
            binding.txtDes.render(data!!.description)
        }
        else{
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                binding.txtDescripton.setText(Html.fromHtml(data!!.description,0))
            } else {
                binding.txtDescripton.setText(Html.fromHtml(data!!.description))
            }
        }

        binding.txtDes.visibility=if (Helper.isHtml(data!!.description)==true) View.VISIBLE else View.GONE
        binding.txtDescripton.visibility= if (Helper.isHtml(data!!.description)==true) View.GONE else View.VISIBLE
        // Rebuilds the attachment list in place for the shared adapter. Types 1, 2 and 8 use the
        // attachment field, 3 and 5 use the physical path, and 7 uses the image base URL followed
        // by the physical path; any other type is left out. A null attachment id makes item.id!!
        // throw.
        materialMediaItem.clear()
        if(data!!.itemAttachment!=null) {
            for (item in data!!.itemAttachment!!) {
                when (item.attachmentType) {
                    1 -> {
                        materialMediaItem.add(MaterialMediaModel(item.id!!,
                            1,
                            item.attachment.toString(),true ,item.attachmentKey))
                    }
                    2 -> {
                        materialMediaItem.add(MaterialMediaModel(item.id!!,
                            2,
                            item.attachment.toString(),true ,item.attachmentKey))
                    }
                    3 -> {
                        materialMediaItem.add(MaterialMediaModel(item.id!!,
                            3,
                            item.phicalPath.toString(),true ,item.attachmentKey))
                    }
                    5 -> {
                        materialMediaItem.add(MaterialMediaModel(item.id!!,
                            5,
                            item.phicalPath.toString(),true ,item.attachmentKey))
                    }
                    7 -> {
                        val url=Helper.imageBaseUrl(binding.root.context) + item.phicalPath
                        materialMediaItem.add(MaterialMediaModel(item.id!!,
                            7,
                            url,true ,item.attachmentKey))
                    }
                    8 -> {
                        materialMediaItem.add(MaterialMediaModel(item.id!!,
                            8,
                            item.attachment.toString(),true ,item.attachmentKey))
                    }
                }
            }
        }
        materialMediaAdapter.notifyDataSetChanged()
    }

    /**
     * Progress here is the inline progress bar, not a dialog.
     */
    private fun showCustomProgressDialog() {
        binding.progressBar.visibility=View.VISIBLE
    }
    fun hideCustomProgressDialog() {
        binding.progressBar.visibility=View.GONE
    }

    private fun attachListener() {
    }
}
