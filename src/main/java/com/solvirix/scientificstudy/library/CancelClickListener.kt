/*
 * Stateless shared button handler that cancels the clicked dialog; a null dialog throws.
 */
package com.solvirix.scientificstudy.library

import android.content.DialogInterface

internal object CancelClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog!!.cancel()
    }

}
