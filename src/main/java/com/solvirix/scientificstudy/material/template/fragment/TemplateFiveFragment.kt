/*
 * Shows a layout-only screen built from a data-binding layout and loads the stored user record
 * once its view exists. The factory puts a folder id into the fragment arguments under a key
 * private to this file. A service handle is taken from DataRepo in onCreate and taken again in
 * onViewCreated. Start and stop are only logged.
 */
package com.solvirix.scientificstudy.material.template.fragment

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
import com.solvirix.scientificstudy.databinding.FragmentTemplateFiveBinding

/**
 * Any reader of the folder id must use this same key string, because this constant is not visible
 * outside the file.
 */
private const val ARG_FOLDER_ID = "ARG_FOLDER_ID"
private const val ARG_PARAM2 = "param2"

class TemplateFiveFragment : Fragment() {

    companion object {
        @JvmStatic
        fun newInstance(folderId: String) =
                TemplateFiveFragment().apply {
                    // Values set in arguments are restored by the framework when it recreates the
                    // fragment, unlike fields set on the instance.
                    arguments = Bundle().apply {
                        putString(ARG_FOLDER_ID, folderId)
                    }
                }
    }

    private lateinit var binding: FragmentTemplateFiveBinding
    /**
     * This is set only in onViewCreated, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var userData: UserModel
    private lateinit var userPref: UserPreference
    lateinit var iService: IService

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val repo = DataRepo(IService::class.java, context)
        iService = repo.service
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_template_five, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        userPref = UserPreference.getInstance(requireContext())
        // This replaces the handle from onCreate, and requireContext throws IllegalStateException
        // if the fragment is detached.
        iService = DataRepo(IService::class.java, requireContext()).service
        userData = userPref.userData
    }

    override fun onStart() {
        super.onStart()
        Log.e("onStart True false", "onStart True false")
    }

    override fun onStop() {
        super.onStop()
        Log.e("onStop True false", "onStop True false")
    }

    private fun attachObserver() {
    }
}
