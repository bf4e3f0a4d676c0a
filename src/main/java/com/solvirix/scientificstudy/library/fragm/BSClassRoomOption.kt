/*
 * A bottom sheet that lists classroom actions and opens the one the user taps. When the activity
 * is created, it builds an icon array and a label array whose length depends on the stored user's
 * role. It pairs them by index with a colour chosen from the label, and shows the resulting
 * LibraryOptionModel rows through LibraryOptionAdapter in a vertical RecyclerView. A tap is routed
 * by comparing the row's label with the same string resources, which starts an activity or shows a
 * broadcast-message dialog before the sheet dismisses itself. onCreateDialog and onStart make the
 * sheet open fully expanded and as wide as the screen.
 */
package com.solvirix.scientificstudy.library.fragm

import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solvirix.scientificstudy.Preference.UserPreference
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.Teacher.activity.AddEditStaffActivity
import com.solvirix.scientificstudy.activity.dialog.DialogBroadcastMessage
import com.solvirix.scientificstudy.bottomsheet.BSHelpSupport
import com.solvirix.scientificstudy.classroom.AddClassActivity
import com.solvirix.scientificstudy.classroom.AddEditClassActivity
import com.solvirix.scientificstudy.databinding.FragmentClassRoomOptionBinding
import com.solvirix.scientificstudy.library.adapter.LibraryOptionAdapter
import com.solvirix.scientificstudy.library.model.LibraryOptionModel

import java.util.ArrayList

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class BSClassRoomOption : BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView, which runs before onActivityCreated reads binding.recyclerView and
     * binding.imgHelp.
     */
    lateinit var binding: FragmentClassRoomOptionBinding
    private var param1: String? = null
    private var param2: String? = null

    private lateinit var libraryAdapter: LibraryOptionAdapter
    lateinit var userPref: UserPreference
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each value stays null when arguments are absent or lack its key.
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_class_room_option,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // userPref is lateinit and first set here, so any member that reads it must run after
        // onActivityCreated.
        userPref = UserPreference.getInstance(requireContext())

        // This array is indexed in step with mName below, so both arrays must list entries in the
        // same order and mName must not be longer. For example, for Admin, index 3 pairs the
        // add-staff icon with the add-staff label.
        var mDrawbleIds = arrayOf<Int>()

        // The role match is exact and case-sensitive, and userData!! throws when no user is
        // stored. Any role other than "Admin" gets only the first two actions.
        if (userPref.userData!!.roleTitle == "Admin")
            mDrawbleIds = arrayOf(
                R.drawable.ic_classroom_send_a_message,
                R.drawable.ic_classroom_schedule_class,
                R.drawable.ic_classroom_add_class,
                R.drawable.ic_classroom_add_staff
            )
        else
            mDrawbleIds = arrayOf(
                R.drawable.ic_classroom_send_a_message,
                R.drawable.ic_classroom_schedule_class
            )

        val mLibraryOptionList: ArrayList<LibraryOptionModel> = ArrayList()
        // Counts the position in mName so that the icon at the same index goes with each label.
        var i = 0
        var mName = arrayOf<String>()
        if (userPref.userData!!.roleTitle == "Admin")
            mName = arrayOf(
                getString(R.string.str_send_a_message), getString(R.string.str_schedule_a_class),
                getString(R.string.str_add_edit_a_class), getString(R.string.str_add_staff)
            )
        else
            mName = arrayOf(
                getString(R.string.str_send_a_message), getString(R.string.str_schedule_a_class)
            )
        // For a non-Admin user this runs twice, giving rows (send a message, icon 0) and (schedule
        // a class, icon 1).
        for (s in mName) {

            var mColor: Int
            // The colour is chosen by the label text. Any label that matches no branch falls back
            // to the send-a-message colour.
            if (s == getString(R.string.str_send_a_message)) {
                mColor = ContextCompat.getColor(requireContext(), R.color.classroom_send_a_message)
            } else if (s == getString(R.string.str_schedule_a_class)) {
                mColor =
                    ContextCompat.getColor(requireContext(), R.color.classroom_schedule_a_class)
            } else if (s == getString(R.string.str_add_edit_a_class)) {
                mColor = ContextCompat.getColor(requireContext(), R.color.classroom_add_class)
            } else if (s == getString(R.string.str_add_staff)) {
                mColor = ContextCompat.getColor(requireContext(), R.color.classroom_add_staff)
            } else {
                mColor = ContextCompat.getColor(requireContext(), R.color.classroom_send_a_message)
            }

            mLibraryOptionList.add(LibraryOptionModel(s, mDrawbleIds[i], mColor))

            i++

        }


        libraryAdapter = LibraryOptionAdapter(requireContext(), mLibraryOptionList)

        // Dispatch uses the label text rather than the position, so one handler serves both role
        // lists.
        libraryAdapter.setOnItemClickListener(object : LibraryOptionAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, v: View?) {

                val aLibraryOptionModel = libraryAdapter.getItem(position)
                val mName: String = aLibraryOptionModel.name

                if (mName == getString(R.string.str_schedule_a_class)) {
                    val mIntent = Intent(requireContext(), AddClassActivity::class.java)
                    startActivity(mIntent)
                } else if (mName == getString(R.string.str_send_a_message)) {
                    val dialogBroadcastMessage: DialogBroadcastMessage =
                        DialogBroadcastMessage.newInstance()
                    // The dialog is shown on the parent fragment manager because this sheet
                    // dismisses itself right after, and its own child manager would go with it.
                    dialogBroadcastMessage.show(
                        parentFragmentManager,
                        dialogBroadcastMessage::class.java.canonicalName
                    )
                } else if (mName == getString(R.string.str_add_edit_a_class)) {
                    val mIntent = Intent(requireContext(), AddEditClassActivity::class.java)
                    startActivity(mIntent)
                } else if (mName == getString(R.string.str_add_staff)) {
                    val mIntent = Intent(requireContext(), AddEditStaffActivity::class.java)
                    startActivity(mIntent)
                }

                // Runs on every tap, including one whose label matches no branch, so the sheet
                // always closes.
                dismiss()
            }
        })
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = libraryAdapter


        binding.imgHelp.setOnClickListener {

            // Opens the help sheet with the key "class" and an empty tag.
            val mBSHelpSupport: BSHelpSupport = BSHelpSupport.newInstance("class")
            mBSHelpSupport.show(parentFragmentManager, "")
        }


    }




    private fun isGradeAndSubjectSelect(): Boolean {
        if (userPref.masterGradeData == null || userPref.masterSubjectData == null) {
            showMessage(
                getString(R.string.str_pls_fix_error),
                "Please select master grade and subject"
            )
            return false
        }


        if (userPref.masterGradeData == null) {
            showMessage(getString(R.string.str_pls_fix_error), "Please select master grade")
            return false
        } else if (userPref.masterSubjectData == null) {
            showMessage(getString(R.string.str_pls_fix_error), "Please select master subject")
            return false
        }


        return true
    }

    /**
     * Builds a one-button alert whose OK button only cancels the dialog.
     */
    fun showMessage(title: String, message: String) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(requireContext())
        builder.setTitle(title)
        builder.setMessage(message)
        builder.setPositiveButton("OK") { dialog, which -> dialog.cancel() }
        builder.create().show()
    }



    /**
     * When the dialog shows, it finds the Material container by design_bottom_sheet and forces
     * STATE_EXPANDED so the whole list is visible without dragging. The !! throws if that view is
     * not found.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener { dialog2 ->
            val bottomSheetDialog = dialog2 as BottomSheetDialog
            val bottomSheet =
                bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            val behavior = BottomSheetBehavior.from(bottomSheet!!)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        return dialog
    }


    /**
     * On each start, the window is set to the full display width in pixels and MATCH_PARENT
     * height.
     */
    override fun onStart() {
        super.onStart()
        val displayMetrics = resources.displayMetrics
        val width = displayMetrics.widthPixels
        val height = ViewGroup.LayoutParams.MATCH_PARENT
        dialog?.window?.setLayout(width, height)
    }




    companion object {
        @JvmStatic
        fun newInstance(): BSClassRoomOption {
            val fragment = BSClassRoomOption()
            val args = Bundle()

            fragment.arguments = args
            return fragment
        }
    }
}
