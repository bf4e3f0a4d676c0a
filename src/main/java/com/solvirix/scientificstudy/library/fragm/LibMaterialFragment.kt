/*
 * Shows a vertical RecyclerView fed by LibMaterialAdapter, which is filled with 21 blank
 * RadioButtonModel rows built in onActivityCreated. onCreateView inflates the layout with data
 * binding, and onActivityCreated must run after it because it reads binding to hide the relative
 * layout and attach the adapter. User data from preferences and a REST service are loaded at the
 * same point. Between onStart and onStop the fragment is registered on the default EventBus, so it
 * receives grade and subject events only while started, and the grade handler only logs. The
 * progress-dialog, alert and empty-message helpers match the other fragments in this package.
 */
package com.solvirix.scientificstudy.library.fragm

import android.app.AlertDialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.solvirix.scientificstudy.Base.Model.UserModel
import com.solvirix.scientificstudy.Base.Repo.DataRepo
import com.solvirix.scientificstudy.Base.Repo.restService.IService
import com.solvirix.scientificstudy.Preference.UserPreference
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.databinding.FragmentLibQuestionBinding
import com.solvirix.scientificstudy.eventModel.MasterGradeEvent
import com.solvirix.scientificstudy.eventModel.MasterSubjectEvent
import com.solvirix.scientificstudy.library.LibMaterialAdapter
import com.solvirix.scientificstudy.library.model.MyLibCommonModel
import com.solvirix.scientificstudy.library.model.RadioButtonModel
import com.solvirix.scientificstudy.widget.CustomProgressDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LibMaterialFragment : Fragment() {

    /**
     * Assigned in onCreateView; every other method reads it, so none of them may run before the
     * view exists.
     */
    lateinit var binding: FragmentLibQuestionBinding
    private lateinit var libMaterialAdapter: LibMaterialAdapter


    private lateinit var iService: IService

    private lateinit var customProgressDialog: CustomProgressDialog
    lateinit var userPreference: UserPreference
    lateinit var userData: UserModel
    val myLibraryList = ArrayList<MyLibCommonModel>()


    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_lib_question, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.relativeLayout.visibility=View.GONE

        userPreference = UserPreference.getInstance(activity)
        userData = userPreference.userData

        iService = DataRepo(IService::class.java, context).service

        var list=ArrayList<RadioButtonModel>()

        // 0..20 is an inclusive range, so the adapter gets 21 default-constructed rows.
        for (i in 0..20){
         list.add(RadioButtonModel());
        }

        libMaterialAdapter = LibMaterialAdapter(context,list)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.setAdapter(libMaterialAdapter)

    }


    /**
     * Builds a new map on every read: 11 keys, "0" through "10", each mapped to its own list of 11
     * identical strings.
     */
    private val list: HashMap<String, List<String>>
        private get() {
            val expandableListDetail = HashMap<String, List<String>>()
            for (i in 0..10) {
                val expandableListData: MutableList<String> = ArrayList()
                for (j in 0..10) {
                    expandableListData.add("kaushik")
                }
                expandableListDetail["" + i] = expandableListData
            }
            return expandableListDetail
        }


    /**
     * Each call creates a new dialog and overwrites the field, so hideCustomProgressDialog can
     * only dismiss the most recently shown one.
     */
    private fun showCustomProgressDialog(canCancel: Boolean) {
        customProgressDialog = CustomProgressDialog(requireContext())
        customProgressDialog.show()
        customProgressDialog.setCancelable(canCancel)
    }

    fun hideCustomProgressDialog() {
        // The isInitialized check keeps this callable before any dialog was ever shown, where
        // reading the lateinit field would throw.
        if (::customProgressDialog.isInitialized && customProgressDialog.isShowing) {
            customProgressDialog.dismiss()
        }
    }


    fun showMessage(title: String, message: String) {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(title)
        builder.setMessage(message)
        // The empty handler is enough because an AlertDialog button closes the dialog after its
        // click handler runs.
        builder.setPositiveButton("OK") { dialog, which -> }
        val alertDialog = builder.create()
        alertDialog.show()
    }


    /**
     * ThreadMode.MAIN delivers on the main thread, and events arrive only between register in
     * onStart and unregister in onStop.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMasterSubjectEvent(event: MasterSubjectEvent?) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMasterGradeEvent(event: MasterGradeEvent?) {
        Log.e(LibMaterialFragment::class.java.simpleName,"MasterGradeEvent")
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * true shows the no-record panel, with the message chosen by whether preferences hold class
     * data. false hides the panel and clears its text. includeBinding is asserted non-null, so the
     * layout must contain the included view.
     */
    private fun setEmptyMessage(isVisible: Boolean) {
        if (isVisible) {
            if (userPreference.classData == null) {
                binding.includeBinding!!.noRecord.visibility = View.VISIBLE
                binding.includeBinding!!.noRecordMsg.text = getString(R.string.msg_select_class)
            } else {
                binding.includeBinding!!.noRecord.visibility = View.VISIBLE
                binding.includeBinding!!.noRecordMsg.text = getString(R.string.msg_no_record_found)
            }
        } else {
            binding.includeBinding!!.noRecord.visibility = View.GONE
            binding.includeBinding!!.noRecordMsg.text = ""
        }
    }
}
