/*
 * A single shared dialog button handler that cancels whichever dialog it was clicked in.
 */
package com.solvirix.scientificstudy.question.fragment

import android.content.DialogInterface

internal object CancelDialogClickListener : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, i: Int) {
        di!!.cancel()
    }
}
