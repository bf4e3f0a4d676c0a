/*
 * Shows a data-binding layout for one material template and loads the stored user record after the
 * view is created. The factory stores a folder id in the arguments. onCreate takes the service
 * handle from DataRepo. showMessage displays an alert whose OK button can also close the host
 * activity.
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
import com.solvirix.scientificstudy.databinding.FragmentTemplateThreeBinding
import com.solvirix.scientificstudy.material.AddMaterialActivity

private const val ARG_FOLDER_ID = "ARG_FOLDER_ID"
private const val ARG_PARAM2 = "param2"

class TemplateThreeFragment : Fragment() {

    companion object {
        @JvmStatic
        fun newInstance(folderId: String) =
                TemplateThreeFragment().apply {
                    arguments = Bundle().apply {
                        putString(ARG_FOLDER_ID, folderId)
                    }
                }
    }

    /**
     * This is assigned in onCreateView, so it has no value before the view is inflated.
     */
    lateinit var binding: FragmentTemplateThreeBinding
    lateinit var userPref: UserPreference
    lateinit var userData: UserModel
    lateinit var iService: IService

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // context is the host the fragment is attached to, so the handle is taken once per
        // fragment instance.
        val repo = DataRepo(IService::class.java, context)
        iService = repo.service
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_template_three, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        userPref = UserPreference.getInstance(requireContext())
        // The user record is read once per view creation and is not refreshed if the preference
        // changes later.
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
    /**
     * Only a title equal to "success" without regard to case closes the host. For example,
     * "Success" or "SUCCESS" finishes the activity, while "Error" just closes the dialog.
     */
    private fun showMessage(title: String, message: String) {
        val builder1 = AlertDialog.Builder(requireContext())
        builder1.setTitle(title)
        builder1.setMessage(message)
        // The cast inside this listener requires the host to be AddMaterialActivity. Any other
        // host throws ClassCastException, and a detached fragment has a null context, which also
        // makes the cast fail.
        builder1.setPositiveButton(
            "OK"
        ) { di, _ ->
            // Close the hosting screen once a success message is acknowledged
            if (title.equals("success", true)) {
                (context as AddMaterialActivity).finish()

            }
            // This runs after finish in the success case, so the dialog is dismissed on every
            // path.
            di.cancel()
        }
        builder1.create().show()
    }
}
