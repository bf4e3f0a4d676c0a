/*
 * Cancels the dialog that the button belongs to, whichever button was pressed.
 */
package com.solvirix.scientificstudy.library.fragm

import android.content.DialogInterface

internal object CancelDialogClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.cancel()
    }
}
