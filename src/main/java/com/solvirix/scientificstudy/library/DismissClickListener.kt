/*
 * Stateless shared button handler that dismisses, rather than cancels, the clicked dialog; a null
 * dialog throws.
 */
package com.solvirix.scientificstudy.library

import android.content.DialogInterface

internal object DismissClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog!!.dismiss()
    }

}
