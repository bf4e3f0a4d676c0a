/*
 * Shows a bottom sheet that loads the signed-in user's classes from a REST service, lists them
 * with search filtering, and hands the tapped class back to the host activity. onAttach takes the
 * activity as the ClassListListener. onActivityCreated reads the stored user, connects the adapter
 * to the shared classesList, and starts the teacher or admin request based on the role title. The
 * Retrofit callbacks add results to that list and show or hide the empty message. Tapping a row
 * reports to the listener and dismisses the sheet, while the clear button wipes the stored class
 * and subject and posts a MessageEvent.
 */
package com.solvirix.scientificstudy.Dashboard.fragment

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solvirix.scientificstudy.Base.Model.ClassBean
import com.solvirix.scientificstudy.Base.Model.ClassModel
import com.solvirix.scientificstudy.Base.Model.UserModel
import com.solvirix.scientificstudy.Base.Repo.DataRepo
import com.solvirix.scientificstudy.Base.Repo.restService.BaseService
import com.solvirix.scientificstudy.Base.Repo.restService.TeacherService
import com.solvirix.scientificstudy.Dashboard.adapter.ClassListAdapter
import com.solvirix.scientificstudy.Preference.UserPreference
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.databinding.FragmentOnlineTabBinding
import com.solvirix.scientificstudy.eventModel.MessageEvent

import kotlin.jvm.JvmStatic

import org.greenrobot.eventbus.EventBus

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BSClassListFragment : BottomSheetDialogFragment(), View.OnClickListener, ClassListAdapter.OnItemClickListener {

    /**
     * Copied from userData.userId in onActivityCreated and sent as the teacher id in
     * getTeacherClassList; it stays 0 until then.
     */
    private var userId = 0
    lateinit var userData: UserModel
    /**
     * The same instance is passed to ClassListAdapter, so addAll in the callbacks changes what the
     * adapter shows once notifyDataSetChanged runs.
     */
    private lateinit var classesList: ArrayList<ClassModel>
    private lateinit var onlineClassAdapter: ClassListAdapter
    private lateinit var mViewBinding: FragmentOnlineTabBinding
    private lateinit var userPref: UserPreference
    /**
     * Set in onAttach from the host activity and null-checked before each row click is reported.
     */
    private var mListener: ClassListListener? = null
    private lateinit var adminService: BaseService
    private lateinit var teacherService: TeacherService


    companion object {
        @JvmStatic
        fun newInstance(): BSClassListFragment {
            // The argument bundle stays empty, and nothing in this class reads arguments.
            val fragment = BSClassListFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the dialog fragment adds the returned root to its own
        // window.
        mViewBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_online_tab, container, false)
        return mViewBinding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The listener runs once the dialog is showing, when the design_bottom_sheet frame exists.
        // Forcing STATE_EXPANDED opens the sheet fully instead of at its collapsed peek height.
        dialog.setOnShowListener { dialogInterface ->
            val d = dialogInterface as BottomSheetDialog

            val bottomSheetInternal =
                d.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            val behavior: BottomSheetBehavior<*> =
                BottomSheetBehavior.from(bottomSheetInternal!!)
            behavior.state =
                BottomSheetBehavior.STATE_EXPANDED
        }

        return dialog
    }

    override fun onStart() {
        super.onStart()
        val width = resources.displayMetrics.widthPixels

        // Sheet takes 95% of the screen height
        val displayMetrics = resources.displayMetrics
        val measuredHeight = displayMetrics.heightPixels
        var height = measuredHeight
        // The height is truncated to an Int, so a 2000 px screen gives 1900 px; the width is the
        // full screen width.
        height = (height * 0.95).toInt()


        // dialog and window are safe-called, so setLayout is skipped if either is null at start.
        dialog?.window?.setLayout(width, height)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The order matters: the services and user data must exist before the role switch sends a
        // request, and the adapter must exist before any callback touches classesList. The !!
        // calls throw if no user is stored or its userId is null.
        userPref = UserPreference.getInstance(context)

        adminService = DataRepo(BaseService::class.java, context).getService() as BaseService
        teacherService = DataRepo(TeacherService::class.java, context).getService() as TeacherService
        userData = userPref.getUserData()!!
        userId = userData.userId!!
        classesList = ArrayList()
        onlineClassAdapter = ClassListAdapter(this.requireContext(), classesList)
        val linearLayoutManager = LinearLayoutManager(context)
        mViewBinding.rvClass.layoutManager = linearLayoutManager
        mViewBinding.rvClass.adapter = onlineClassAdapter

        // Reports the ClassModel at the tapped adapter position when a listener is attached, then
        // dismisses the sheet either way.
        onlineClassAdapter.setOnItemClickListener(object : ClassListAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, view: View?) {
                if (mListener != null) {
                    mListener!!.onClassListRowClick(onlineClassAdapter.getItemData(position))
                }
                dismiss()

            }

        })
        // Only these exact role titles trigger a request; any other title sends no request and
        // shows no empty message.
        when (userData.roleTitle) {
            "Teacher" -> getTeacherClassList()
            "Admin" -> getAdminClassList()
        }


        mViewBinding.searchView3.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                return false
            }

            // Filters on every keystroke. Returning false here and on submit leaves SearchView's
            // default handling in place.
            override fun onQueryTextChange(newText: String?): Boolean {
                onlineClassAdapter.getFilter().filter(newText)
                return false
            }

        })

        mViewBinding.imgClose.setOnClickListener { dismiss() }

        // Removes the stored class and subject choice, dismisses the sheet, then posts a
        // MessageEvent to subscribers of the default EventBus.
        mViewBinding.txtClear.setOnClickListener {
            userPref.removeClassData()
            userPref.removeSubjectData()
            dismiss()
            EventBus.getDefault().post(MessageEvent())
        }
    }

    /**
     * Asks for the classes of this teacher in the user's school and academic year. The !! calls
     * throw before any request if schoolId or academicyearId is null.
     */
    private fun getTeacherClassList() {
        mViewBinding.progressBar.visibility = View.VISIBLE

        val subClass = teacherService.getMyAllClasses(
            userData.schoolId!!,
            userData.academicyearId!!,
            userId
        )
        subClass.enqueue(
            object : Callback<ClassBean?> {
                override fun onResponse(call: Call<ClassBean?>, response: Response<ClassBean?>) {
                    // The response can arrive after the sheet has been dismissed. getString and
                    // the binding must not be touched once the fragment is detached.
                    if (!isAdded) return
                    val classList = response.body()
                    if (classList != null) {
                        // Only rcode 100 fills the list. A 502, any other code, or a null body all
                        // show the empty message.
                        when (classList.rcode) {

                            100 -> {
                                setEmptyMessage(false)
                                // Appends to the list the adapter holds, then redraws all rows.
                                classesList.addAll(classList.data)
                                onlineClassAdapter.notifyDataSetChanged()


                                // For example, 12 loaded classes gives "12 BATCHES"; only the
                                // teacher path sets this label.
                                mViewBinding.txtBatches.text =
                                    classesList.size.toString() + " BATCHES"
                            }
                            502 -> setEmptyMessage(true)
                            else -> setEmptyMessage(true)
                        }
                    } else {
                        setEmptyMessage(true)
                    }
                    mViewBinding.progressBar.visibility = View.GONE

                }

                override fun onFailure(call: Call<ClassBean?>, t: Throwable) {
                    // Same detach guard as onResponse; a network or parsing failure shows the
                    // empty message.
                    if (!isAdded) return
                    Log.d("classList", getString(R.string.msg_server_call_error))
                    setEmptyMessage(true)
                    mViewBinding.progressBar.visibility = View.GONE
                }
            }
        )
    }

    /**
     * No ids are matched, so any click routed here does nothing.
     */
    override fun onClick(v: View) {
        when (v.id) {
        }
    }

    /**
     * The hosting activity must implement this to receive the chosen class.
     */
    interface ClassListListener {
        fun onClassListRowClick(itemData: ClassModel)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A host that does not implement ClassListListener fails here with a
            // ClassCastException that names the activity.
            mListener = activity as ClassListListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$activity must implement OnListItemSelectedListener")
        }
    }

    /**
     * Loads every class for the school and academic year without a user id; unlike the teacher
     * path, it leaves txtBatches unchanged.
     */
    private fun getAdminClassList() {
        mViewBinding.progressBar.visibility = View.VISIBLE
        val subClass = adminService.getClasses(userData.schoolId!!, userData.academicyearId!!)
        subClass.enqueue(
            object : Callback<ClassBean?> {
                override fun onResponse(call: Call<ClassBean?>, response: Response<ClassBean?>) {
                    if (!isAdded) return
                     val classList = response.body()
                    if (classList != null) {
                        when (classList.rcode) {

                            100 -> {
                                setEmptyMessage(false)
                                classesList.addAll(classList.data)
                                onlineClassAdapter.notifyDataSetChanged()
                            }
                            502 -> setEmptyMessage(true)
                            else -> setEmptyMessage(true)

                        }
                    } else {
                        setEmptyMessage(true)
                    }
                    mViewBinding.progressBar.visibility = View.GONE

                }

                override fun onFailure(call: Call<ClassBean?>, t: Throwable) {
                    // Same detach guard; the progress bar is hidden and the empty message is
                    // shown.
                    if (!isAdded) return
                    Log.d("classList", getString(R.string.msg_server_call_error))
                    mViewBinding.progressBar.visibility = View.GONE
                    setEmptyMessage(true)
                }
            }
        )



    }
    /**
     * true shows the noRecord view with the not-loaded message; false hides it and clears the
     * text. The !! throws if the layout's included binding is absent.
     */
    private fun setEmptyMessage(isVisible: Boolean) {
        if (isVisible) {
            mViewBinding.includeBinding!!.noRecord.visibility = View.VISIBLE
            mViewBinding.includeBinding!!.noRecordMsg.text =
                getString(R.string.msg_class_list_not_loaded)
        }else {
            mViewBinding.includeBinding!!.noRecord.visibility = View.GONE
            mViewBinding.includeBinding!!.noRecordMsg.text =
                ""
        }
    }

    override fun onItemClick(position: Int, view: View?) {

    }
}
