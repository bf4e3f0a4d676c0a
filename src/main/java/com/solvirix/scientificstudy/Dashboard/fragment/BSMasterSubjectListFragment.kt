/*
 * Shows a bottom sheet listing the subjects of the grade stored in user preferences, and hands the
 * tapped subject to the hosting activity. onAttach binds the activity as listener, then
 * onActivityCreated reads preferences, wires the adapter to the shared subjectList and fills it
 * through getMasterSubject. Parents get subjects from the selected child's mapped classes, other
 * roles from their own. A row tap reports the item and dismisses, while Clear drops the stored
 * subject and broadcasts events. onCreateDialog and onStart open the sheet expanded at 95% of
 * screen height.
 */
package com.solvirix.scientificstudy.Dashboard.fragment

import android.annotation.SuppressLint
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
import com.solvirix.scientificstudy.Base.Model.DropDownModel
import com.solvirix.scientificstudy.Base.Model.UserModel
import com.solvirix.scientificstudy.Base.Repo.DataRepo
import com.solvirix.scientificstudy.Base.Repo.restService.IService
import com.solvirix.scientificstudy.Dashboard.adapter.SubjectAdapter
import com.solvirix.scientificstudy.Exam.model.GradeBean
import com.solvirix.scientificstudy.Preference.UserPreference
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.Utilities.Utility
import com.solvirix.scientificstudy.course.model.MappedELearningClass
import com.solvirix.scientificstudy.databinding.FragmentSubjectBinding
import com.solvirix.scientificstudy.eventModel.MasterSubjectEvent
import com.solvirix.scientificstudy.eventModel.MessageEvent
import org.greenrobot.eventbus.EventBus

class BSMasterSubjectListFragment : BottomSheetDialogFragment() {

    /**
     * Set from the host activity in onAttach; the row click calls it null-safely.
     */
    private var mListener: MasterSubjectListListener? = null
    /**
     * The same list instance is held by masterSubAdapter, so entries are added here and then shown
     * by calling notifyDataSetChanged.
     */
    private lateinit var subjectList: ArrayList<DropDownModel>
    private lateinit var masterSubAdapter: SubjectAdapter
    private var userId = 0
    private lateinit var userPref: UserPreference
    lateinit var userData: UserModel
    lateinit var iService: IService

    private lateinit var mViewBinding: FragmentSubjectBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mViewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_subject, container, false)
        return mViewBinding.root
    }

    @SuppressLint("RestrictedApi")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // The sheet's frame exists only once the dialog is shown, so it is expanded here rather
        // than opening in its default state; the !! requires the material bottom-sheet id to be
        // present.
        dialog.setOnShowListener { di ->
            val bottomSheetDialog = di as BottomSheetDialog
            val bottomSheet =
                bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
            val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED

        }
        return dialog
    }

    override fun onStart() {
        super.onStart()
        val displayMetrics = resources.displayMetrics
        val width = displayMetrics.widthPixels
        // For example, a 2000 px tall screen gives 1900 px, leaving the top 5% uncovered.
        val height = (displayMetrics.heightPixels * 0.95).toInt()

        // The dialog getter is nullable, so the size is applied only when a dialog exists.
        val dialog: Dialog? = dialog
        if (null != dialog) {
            val window = dialog.window
            window?.setLayout(width, height)
        }

    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Preferences and userData must be set before getMasterSubject runs, because it reads
        // both.
        userPref = UserPreference.getInstance(context)
        iService = DataRepo(IService::class.java, context).service

        userData = userPref.userData
        userId = userData.userId
        // Created before the adapter, because the adapter keeps this reference.
        subjectList = ArrayList()

        masterSubAdapter = SubjectAdapter(requireContext(), subjectList)
        mViewBinding.rvFilterTab.layoutManager = LinearLayoutManager(context)
        mViewBinding.rvFilterTab.adapter = masterSubAdapter
        masterSubAdapter.setOnItemClickListener(object :
            SubjectAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, v: View?) {
                // The item is read from the adapter by position before dismiss tears down the
                // sheet.
                mListener?.onMasterSubjectListRowClick(masterSubAdapter.getItemData(position))
                dismiss()
            }
        })

        getMasterSubject()

        mViewBinding.imgClose.setOnClickListener {
            dismiss()
        }

        // The stored subject is removed first, so subscribers of MessageEvent and
        // MasterSubjectEvent read the cleared state when they refresh.
        mViewBinding.txtClear.setOnClickListener {
            userPref.removeMasterSubject()
            dismiss()
            EventBus.getDefault().post(MessageEvent())
            EventBus.getDefault().post(MasterSubjectEvent())
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun getMasterSubject() {
        // The role match is exact and case-sensitive; any other title takes the non-parent branch.
        if (userData.roleTitle.equals("Parent"))
            run {
                var mappedEListClass: List<MappedELearningClass>? = null
                val children = userPref.loginChildren
                if (children != null) {
                    // Keeps the children whose StudentId equals the selected child's and uses the
                    // first one's mapped classes.
                    mappedEListClass = children.filter {
                        it.StudentId == userPref.selectedChild.StudentId
                    }[0].mappedELearningClass
                }
                // With no mapped classes an empty list is used, so the filter below matches
                // nothing and subjectList stays empty.
                if (mappedEListClass == null) { mappedEListClass = java.util.ArrayList() }

                    // Without a stored grade nothing is added and a toast asks for one.
                    if (userPref.masterGradeData != null) {
                        val gradeSelected = userPref.masterGradeData
                        // Only the first class whose Id equals the grade id is used; e.g. grade id
                        // 5 with classes 3 and 5 yields class 5's subjects.
                        val selectClass = mappedEListClass.filter {
                            it.Id == gradeSelected.id
                        }

                        if (selectClass.isNotEmpty()){

                            val listSub = selectClass[0].subjects
                            if (listSub != null) {
                                subjectList.addAll(listSub.map { DropDownModel(it.id, it.value) })
                            }
                        }
                    }
                    else
                        Utility.showToast(requireContext(),"Please select grade")
            }
        else {
                // Same matching as the parent path, but against the user's own mapped classes; a
                // toast appears both when no grade is stored and when the user has no mapped
                // classes.
                if (userPref.masterGradeData != null) {
                    val gradeSelected = userPref.masterGradeData
                    if (userData.mappedELearningClass != null) {
                        val selectClass = userData.mappedELearningClass.filter {
                            it.Id == gradeSelected.id
                        }
                        if (selectClass.isNotEmpty()){

                            val listSub = selectClass[0].subjects
                            if (listSub != null) {
                                subjectList.addAll(listSub.map { DropDownModel(it.id, it.value) })
                            }
                        }
                    }
                    else
                        Utility.showToast(requireContext(),"Please select grade")
                }
                else
                    Utility.showToast(requireContext(),"Please select grade")
            }

        // Runs on every path, so the empty message also shows when a grade matched but had no
        // subjects.
        setEmptyMessage(subjectList.isEmpty())
        masterSubAdapter.notifyDataSetChanged()
    }

    /**
     * Appends without clearing, so repeated calls accumulate entries.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun setData(classBean: GradeBean) {
        subjectList.addAll(classBean.data.map { DropDownModel(it.Id, it.value) })
        masterSubAdapter.notifyDataSetChanged()
    }

    /**
     * Must be implemented by the host activity; onAttach enforces this.
     */
    interface MasterSubjectListListener {
        fun onMasterSubjectListRowClick(itemData: DropDownModel)
    }

    /**
     * Casts the host activity to the listener and rethrows with a message if it does not implement
     * it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            mListener = activity as MasterSubjectListListener
        } catch (e: ClassCastException) {
            throw ClassCastException(activity.toString() + " must implement OnListItemSelectedListener")
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setEmptyMessage(isVisible: Boolean) {
        if (isVisible) {
            mViewBinding.includeBinding!!.noRecord.visibility = View.VISIBLE
            mViewBinding.includeBinding!!.noRecordMsg.text = "Please select grade first"
        } else {
            mViewBinding.includeBinding!!.noRecord.visibility = View.GONE
            mViewBinding.includeBinding!!.noRecordMsg.text = ""
        }
    }

    companion object {
        private const val ARG_HEADER = "ARG_HEADER"

        /**
         * Stores the header in the arguments under ARG_HEADER.
         */
        @JvmStatic
        fun newInstance(
            header: String
        ) = BSMasterSubjectListFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_HEADER, header)
            }
        }
    }
}
