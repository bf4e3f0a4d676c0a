/*
 * A bottom sheet lists MappedELearningClass entries and reports the tapped one to its host
 * activity. onAttach casts the activity to GradeListListener, onCreateDialog makes the sheet open
 * expanded, and onStart sizes the window. onActivityCreated then builds the service, reads the
 * stored user and wires the adapter, and setData fills the shared classesList either from the
 * selected child's classes for a parent or from the user's own. A row tap forwards its item and
 * dismisses; the clear button removes the saved master grade and posts two EventBus events.
 */
package com.solvirix.scientificstudy.Dashboard.fragment

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solvirix.scientificstudy.Base.Model.UserModel
import com.solvirix.scientificstudy.Base.Repo.DataRepo
import com.solvirix.scientificstudy.Base.Repo.restService.IService
import com.solvirix.scientificstudy.Dashboard.adapter.GradeListAdapter
import com.solvirix.scientificstudy.Preference.UserPreference
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.course.model.MappedELearningClass
import com.solvirix.scientificstudy.databinding.FragmentOnlineTabBinding
import com.solvirix.scientificstudy.eventModel.MasterGradeEvent
import com.solvirix.scientificstudy.eventModel.MessageEvent
import org.greenrobot.eventbus.EventBus

class BSGradeListFragment : BottomSheetDialogFragment() {

    /**
     * Set in onCreateView, which runs before onActivityCreated reads it.
     */
    private lateinit var mViewBinding: FragmentOnlineTabBinding
    /**
     * Assigned in onAttach, which throws if the activity is not a GradeListListener, so after
     * attach it is non-null.
     */
    private var mListener: GradeListListener? = null
    /**
     * The same list instance is handed to the adapter, so setData fills it in place and then
     * notifies the adapter instead of passing a new list.
     */
    private lateinit var classesList: ArrayList<MappedELearningClass>
    private lateinit var onlineClassAdapter: GradeListAdapter
    lateinit var iService: IService
    private var userId = 0
    lateinit var userData: UserModel
    private lateinit var userPref: UserPreference

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        mViewBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_online_tab, container, false)
        return mViewBinding.root
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // Open the bottom sheet fully expanded
        dialog.setOnShowListener { shownDialog ->
            val d = shownDialog as BottomSheetDialog
            val bottomSheetInternal =
                d.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            // The !! throws if the dialog has no view with the design_bottom_sheet id.
            val behavior = BottomSheetBehavior.from(bottomSheetInternal!!)
            // Without this the sheet would open at its default peek height rather than fully
            // expanded.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        return dialog
    }

    override fun onStart() {
        super.onStart()
        val widthPixels = resources.displayMetrics.widthPixels
        // Takes 95% of the screen height; for example, 2000 px gives 1900.0, which toInt truncates
        // to 1900.
        val heightPixels = resources.displayMetrics.heightPixels * 0.95

        dialog?.window?.setLayout(widthPixels, heightPixels.toInt())
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        userPref = UserPreference.getInstance(context)
        mViewBinding.txtBatches.visibility = View.GONE
        iService = DataRepo(
            IService::class.java,
            context
        ).service

        userData = userPref.userData
        userId = userData.userId

        classesList = ArrayList()
        onlineClassAdapter = GradeListAdapter(
            requireContext(),
            classesList
        )

        onlineClassAdapter.setOnItemClickListener(object : GradeListAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, view: View?) {
                if (mListener != null) {
                    // The item is read from the adapter by position, not from classesList
                    // directly.
                    mListener!!.onGradeListRowClick(onlineClassAdapter.getItemData(position))
                }
                // The sheet closes after any tap, even when no listener is set.
                dismiss()
            }

        })

        mViewBinding.rvClass.layoutManager = LinearLayoutManager(context)
        mViewBinding.rvClass.adapter = onlineClassAdapter

        setData()
        mViewBinding.imgClose.setOnClickListener { dismiss() }
        mViewBinding.txtClear.setOnClickListener {

            // The preference is removed before the events are posted, so a subscriber that reads
            // it afterwards finds no master grade.
            userPref.removeMasterGrade()
            dismiss()

            EventBus.getDefault().post(MessageEvent())
            EventBus.getDefault().post(MasterGradeEvent())

        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A failed cast is rethrown with a message naming the activity, so a wrong host fails
            // at attach time.
            mListener = activity as GradeListListener
        } catch (e: ClassCastException) {
            throw ClassCastException(
                activity.toString() + " must implement OnListItemSelectedListener"
            )
        }
    }

    private fun setData() {


        // Only the exact role title "Parent" takes this branch; any other role uses the user's own
        // classes.
        if (userData.roleTitle == "Parent") {
            val classes: List<MappedELearningClass>

            if (userPref.loginChildren != null) {
                val childList = userPref.loginChildren

                // Classes of the currently selected child
                classes = childList
                    .filter { i -> i.StudentId == userPref.selectedChild.StudentId }.get(0).mappedELearningClass
                    ?: ArrayList()
            } else {
                classes = ArrayList()
            }
            // addAll appends, so the list holds these classes only because setData runs once on a
            // freshly created list.
            classesList.addAll(classes)
        } else {
            if (userData.mappedELearningClass != null)
                classesList.addAll(userData.mappedELearningClass!!)
        }

        // An empty list shows the no-record view with its message; otherwise that view is hidden
        // and its text cleared.
        setEmptyMessage(classesList.isEmpty())


        onlineClassAdapter.notifyDataSetChanged()
    }

    private fun setEmptyMessage(isVisible: Boolean) {
        if (isVisible) {
            mViewBinding.includeBinding!!.noRecord.visibility = View.VISIBLE
            mViewBinding.includeBinding!!.noRecordMsg.text = "Subject not found."

        } else {
            mViewBinding.includeBinding!!.noRecord.visibility = View.GONE
            mViewBinding.includeBinding!!.noRecordMsg.text = ""
        }

    }


    /**
     * Must be implemented by the hosting activity, as onAttach enforces.
     */
    interface GradeListListener {
        fun onGradeListRowClick(itemData: MappedELearningClass)
    }


    companion object {

        @JvmStatic
        fun newInstance() = BSGradeListFragment().apply {
            arguments = Bundle().apply {

            }
        }
    }
}
