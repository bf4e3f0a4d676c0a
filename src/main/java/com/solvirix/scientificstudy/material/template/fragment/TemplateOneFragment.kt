/*
 * Shows a data-binding layout for one material template and listens for topic events on the
 * default EventBus while the fragment is started. The factory stores a folder id in the arguments.
 * onCreate gets the service handle, and onViewCreated reads the stored user record. onStart
 * registers with the bus and onStop unregisters, so a subscriber method can receive events only
 * between those two calls. showMessage shows a one-button alert.
 */
package com.solvirix.scientificstudy.material.template.fragment

import android.app.AlertDialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.solvirix.scientificstudy.Base.Model.UserModel
import com.solvirix.scientificstudy.Base.Repo.DataRepo
import com.solvirix.scientificstudy.Base.Repo.restService.IService
import com.solvirix.scientificstudy.Preference.UserPreference
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.databinding.FragmentTemplateOneBinding
import com.solvirix.scientificstudy.eventModel.TopicEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

private const val ARG_FOLDER_ID = "ARG_FOLDER_ID"
private const val ARG_PARAM2 = "param2"

/**
 * A simple [Fragment] subclass.
 * Use the [TemplateOneFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class TemplateOneFragment : Fragment() {
    companion object {
        @JvmStatic
        fun newInstance(folderId:String) =
                TemplateOneFragment().apply {
                    arguments = Bundle().apply {
                        putString(ARG_FOLDER_ID, folderId)
                    }
                }
    }

    /**
     * This is assigned in onViewCreated, so it is unset before the view exists.
     */
    private lateinit var userData: UserModel
    private lateinit var userPref: UserPreference
    lateinit var binding: FragmentTemplateOneBinding
    lateinit var iService: IService
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val repo = DataRepo(IService::class.java, context)
        iService = repo.service
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager attaches the returned root to the
        // container.
        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_template_one,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        userPref = UserPreference.getInstance(requireContext())
        userData = userPref.userData
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        Log.e("onStart True false", "onStart True false")
        // Registering here and unregistering in onStop keeps each registration paired, because
        // greenrobot EventBus throws if the same subscriber registers twice.
        EventBus.getDefault().register(this)

    }

    override fun onStop() {
        super.onStop()
        Log.e("onStop True false", "onStop True false")
        // Without this call the bus would keep a reference to the stopped fragment and could still
        // deliver events to it.
        EventBus.getDefault().unregister(this)

    }

    fun showMessage(title: String, message: String) {
        // requireContext throws IllegalStateException if this is called while the fragment is not
        // attached.
        val builder1 = AlertDialog.Builder(requireContext())
        builder1.setTitle(title)
        builder1.setMessage(message)
        // The OK button cancels the dialog, which also dismisses it.
        builder1.setPositiveButton(
                "OK"
        ) { di, _ -> di.cancel() }
        builder1.create().show()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTopicSelectEvent(event: TopicEvent?){
    }
}
