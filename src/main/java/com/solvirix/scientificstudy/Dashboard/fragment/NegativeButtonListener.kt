/*
 * Click listener that dismisses the AlertDialog it was built with, used for a negative button.
 */
package com.solvirix.scientificstudy.Dashboard.fragment

import android.app.AlertDialog
import android.view.View

internal class NegativeButtonListener(private val alertDialog: AlertDialog) : View.OnClickListener {

    override fun onClick(view: View?) {
        alertDialog.dismiss()
    }
}
