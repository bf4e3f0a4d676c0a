/*
 * A dialog button listener that cancels its dialog whatever button index it receives.
 */
package com.solvirix.scientificstudy.library.fragm

import android.content.DialogInterface

internal object ShowMessageCancelListener : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) = with(di) {
        cancel()
    }
}
