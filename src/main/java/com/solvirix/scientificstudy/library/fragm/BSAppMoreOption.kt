/*
 * Shows a bottom sheet with a grid of extra dashboard modules. The modules are read from a JSON
 * asset and trimmed to the enabled entries. onAttach keeps the host as an AdminDashboardNavigator
 * when it implements that interface. onActivityCreated then loads the stored user, builds the
 * leave service and the adapter, and submits the filtered list. onCreateDialog and onStart make
 * the sheet open expanded and full width. The adapter calls back through the navigator methods
 * here, which answer from isApprove and the host's permitted module ids or pass link, login and
 * click requests on to the host.
 */
package com.solvirix.scientificstudy.library.fragm

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solvirix.scientificstudy.Base.Model.UserModel
import com.solvirix.scientificstudy.Base.Repo.DataRepo
import com.solvirix.scientificstudy.Base.Repo.restService.LeaveService
import com.solvirix.scientificstudy.Dashboard.adapter.AppMoreOptionAdapter
import com.solvirix.scientificstudy.Dashboard.fragment.AdminDashboardFragment.AdminDashboardNavigator
import com.solvirix.scientificstudy.Dashboard.model.DashboardModulesModel
import com.solvirix.scientificstudy.Preference.UserPreference
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.Utilities.Helper
import com.solvirix.scientificstudy.databinding.FrBsMoreOptionBinding
import com.solvirix.scientificstudy.leave.model.IsApproverBean

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Bundle keys that onCreate reads param1 and param2 from.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class BSAppMoreOption : BottomSheetDialogFragment(),
        AppMoreOptionAdapter.AppMoreOptionAdapterNavigator {

    private var param1: String? = null
    private var param2: String? = null

    /**
     * Assigned in onCreateView, so reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FrBsMoreOptionBinding
    private lateinit var appMoreOptionAdapter: AppMoreOptionAdapter
    lateinit var userPref: UserPreference
    private var userModel: UserModel? = null
    private var leaveService: LeaveService? = null
    /**
     * Returned by isApprover to the adapter; stays false until an IsApprover response with a body
     * sets it.
     */
    private var isApprove = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the dialog attaches the returned root view itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fr_bs_more_option, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // userData must be non-null here, because the upgrade rule below dereferences userModel
        // with !!.
        userPref = UserPreference.getInstance(requireContext())
        userModel = userPref.userData

        leaveService = DataRepo(LeaveService::class.java, context).getService() as LeaveService

        appMoreOptionAdapter = AppMoreOptionAdapter(this)
        appMoreOptionAdapter.setOnItemClickListener(object : AppMoreOptionAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, view: View?) {

            }
        })

        binding.rvAppMoreOption.let { rv ->
            rv.layoutManager = GridLayoutManager(rv.context, rv.resources.getInteger(R.integer.totalColumn), GridLayoutManager.VERTICAL, false)
            rv.adapter = appMoreOptionAdapter
        }

        val jsonDataString = Helper.getJsonDataFromAsset(requireContext(), "app_more_option")
        // A TypeToken keeps the List<DashboardModulesModel> element type, which Gson needs to
        // build model objects instead of maps.
        val listType = object : TypeToken<List<DashboardModulesModel>>() {}.type
        val list = Gson().fromJson<List<DashboardModulesModel>>(jsonDataString, listType)
        // The upgrade option is only shown to non-parent users on the free subscription
        list.find { it.moduleName.equals("upgrade", ignoreCase = true) }
                ?.enable = userModel!!.roleTitle != "Parent" && userModel!!.subscription.equals("free", ignoreCase = true)
        // When the two constant strings match ignoring case, only enabled modules with ids 17, 19,
        // 24 or 28 are kept; otherwise every enabled module is shown, so an enabled module 20
        // appears only in the second branch.
        val enabledModuleList = if ("example_school".equals("example_brand", ignoreCase = true)) {
            list.filter {
                it.enable && (it.moduleId == 17 || it.moduleId == 19 || it.moduleId == 24 || it.moduleId == 28)
            }

        } else {
            list.filter { it.enable }
        }
        appMoreOptionAdapter.submitList(enabledModuleList)

        binding.imgArrowDown.setOnClickListener { dismiss() }

    }

    fun showMessage(title: String, message: String) {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(title)
        builder.setMessage(message)
        // cancel only closes the alert; the sheet stays open.
        builder.setPositiveButton("OK") { dialog, _ -> dialog.cancel() }
        builder.create().show()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The listener runs once the sheet view exists, so design_bottom_sheet can be found;
        // STATE_EXPANDED opens it fully instead of at its collapsed peek height.
        dialog.setOnShowListener { di ->
            val d = di as BottomSheetDialog
            val bottomSheet = d.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            val behavior = BottomSheetBehavior.from(bottomSheet!!)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // Runs after the dialog window exists, setting it to the full screen width and the full
        // parent height.
        val width = resources.displayMetrics.widthPixels
        dialog?.window?.setLayout(width, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    private fun callIsApprover() {
        // The progress bar is shown before the asynchronous call and hidden again in both
        // onResponse and onFailure; a null body leaves isApprove unchanged.
        binding.pb.visibility = View.VISIBLE
        leaveService?.let {
            val call = it.IsApprover(userModel!!.schoolId, userModel!!.userId)
            call?.enqueue(object : Callback<IsApproverBean> {
                override fun onResponse(call: Call<IsApproverBean>, response: Response<IsApproverBean>) {
                    if (response.body() != null) {
                        isApprove= response.body()!!.data.IsApprover
                    }
                    binding.pb.visibility = View.GONE
                }

                override fun onFailure(call: Call<IsApproverBean>, t: Throwable) {
                    Log.e("IsApprover call error :", t.message!!)
                    binding.pb.visibility = View.GONE
                }

            })
        }
    }

    /**
     * Searches the host's permitted ids and returns true on the first match. A null navigator, a
     * null list or an empty list gives false. For example, with permitted [3, 17], id 17 gives
     * true and id 5 gives false.
     */
    override fun isModuleGranted(selectedModuleId: Int): Boolean? {
        getPermittedModules()?.let { grantedModules ->
            if (grantedModules.size > 0) {
                grantedModules.forEach { grantedModuleId ->
                    if (selectedModuleId == grantedModuleId) return true
                }
            }
        }
        return false
    }

    override fun isApprover(): Boolean = isApprove

    override fun openBrowserInApp(url: String?, title: String?, subtitle: String?, errorMsg: Int) {
        // Uses !!, so this requires the host to have been captured in onAttach.
        adminDashboardNavigator!!.openInAppBrowser(url, title, subtitle, errorMsg)
    }

    override fun openLinkInSystemBrowser(url: String?, errorMsg: Int) {
        adminDashboardNavigator!!.openLinkInSystemBrowser(url, errorMsg)
    }

    override fun performSilentLogin(returnUrl: String?, openLinkInWebView: Boolean?) {
        adminDashboardNavigator!!.performSilentLogin(returnUrl, openLinkInWebView)
    }

    override fun performSilentLoginDirect(returnUrl: String?, openLinkInWebView: Boolean?) {
        adminDashboardNavigator!!.performSilentLoginDirect(returnUrl, openLinkInWebView)
    }

    override fun onAppMoreItemClick(view: String) {
        // The sheet is dismissed first, then the click is forwarded to the host if one is
        // attached.
        dismiss()
        adminDashboardNavigator?.onAppMoreItemClick(view)
    }

    /**
     * Set only in onAttach when the host context implements the interface; otherwise it stays
     * null.
     */
    private var adminDashboardNavigator: AdminDashboardNavigator? = null
    private fun getPermittedModules(): java.util.ArrayList<Int>? {
        return adminDashboardNavigator?.getPermittedModules()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is AdminDashboardNavigator)
            adminDashboardNavigator = context
    }

    companion object {
        @JvmStatic
        fun newInstance(): BSAppMoreOption =
                BSAppMoreOption().apply {
                    // The arguments bundle is empty, so param1 and param2 stay null after
                    // onCreate.
                    arguments = Bundle().apply {

                    }
                }

    }
}
