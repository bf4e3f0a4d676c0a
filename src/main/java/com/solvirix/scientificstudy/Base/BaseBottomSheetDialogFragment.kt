package com.solvirix.scientificstudy.Base

import android.app.AlertDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solvirix.scientificstudy.widget.CustomProgressDialog

/**
 * The common parent of the app's bottom sheets that edit one record: a progress dialog while a
 * call runs, and a message dialog for its checks and answers.
 */
abstract class BaseBottomSheetDialogFragment : BottomSheetDialogFragment() {

    private var customProgressDialog: CustomProgressDialog? = null

    fun showCustomProgressDialog() {
        // The dialog is not cancelable, so the user cannot close it while the call runs.
        // hideCustomProgressDialog closes it.
        customProgressDialog = CustomProgressDialog(requireContext())
        customProgressDialog!!.setCancelable(false)
        customProgressDialog!!.show()
    }

    fun hideCustomProgressDialog() {
        // Does nothing when no dialog was shown or it is already closed.
        if (customProgressDialog?.isShowing == true) customProgressDialog!!.dismiss()
    }

    fun showGeneralMessage(title: String, message: String?) {
        // requireContext throws if the sheet is no longer attached, so call this only while it is.
        AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton("OK") { dialog, _ -> dialog.dismiss() }
            .create().show()
    }
}
