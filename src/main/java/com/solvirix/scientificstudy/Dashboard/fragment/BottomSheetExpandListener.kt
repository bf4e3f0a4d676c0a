/*
 * When a BottomSheetDialog is shown, finds its design_bottom_sheet container and sets its
 * BottomSheetBehavior to expanded, so the sheet opens at full height.
 */
package com.solvirix.scientificstudy.Dashboard.fragment

import android.content.DialogInterface
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.solvirix.scientificstudy.R

internal object BottomSheetExpandListener : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface?) {
        // The cast assumes the dialog is a BottomSheetDialog.
        val d = di as BottomSheetDialog
        val bottomSheet = d.findViewById<View?>(R.id.design_bottom_sheet) as FrameLayout
        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
