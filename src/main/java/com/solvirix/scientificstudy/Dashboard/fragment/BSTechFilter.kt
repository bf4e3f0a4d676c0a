package com.solvirix.scientificstudy.Dashboard.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solvirix.scientificstudy.Preference.UserPreference
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.Utilities.Utility

/**
 * The filter of the classroom lists: shows the chosen class (a parent's: child) and subject, and opens the
 * dashboard's pickers for them. The host activity keeps the pick and posts MessageEvent, on which the lists reload.
 */
class BSTechFilter : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.bs_tech_filter, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val userPref = UserPreference.getInstance(requireContext())
        // Only the exact role title "Parent" gets the "Child:" label and the sibling picker.
        val isParent = userPref.userData.roleTitle == "Parent"
        val classData = userPref.classData
        val subjectData = userPref.subjectData
        val txtClass = view.findViewById<TextView>(R.id.txtFilterClass)
        val txtSubject = view.findViewById<TextView>(R.id.txtFilterSubject)
        // A missing class or subject is shown as "All".
        txtClass.text = (if (isParent) "Child: " else "Class: ") + (classData?.Name ?: "All")
        txtSubject.text = "Subject: " + (subjectData?.text ?: "All")

        // The pickers report to the activity, so they are shown on its fragment manager.
        val fm = requireActivity().supportFragmentManager
        txtClass.setOnClickListener {
            if (isParent) BSSiblingListFragment.newInstance().show(fm, "")
            else BSClassListFragment.newInstance().show(fm, "")
            // The picker lives on the activity's fragment manager, so it stays up after this sheet
            // closes.
            dismiss()
        }
        txtSubject.setOnClickListener {
            // The subject list needs a class. Without one, a toast is shown and the sheet stays
            // open.
            if (classData == null) {
                Utility.showToast(context, "Please select class")
            } else {
                BSSubjectListFragment.newInstance(classData).show(fm, "")
                dismiss()
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): BSTechFilter = BSTechFilter().apply { arguments = Bundle() }
    }
}
