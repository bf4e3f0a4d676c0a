/*
 * Picker choice that clears the activity's isCamera flag, opens the content template, then
 * dismisses the picker dialog.
 */
package com.solvirix.scientificstudy.library

import androidx.appcompat.app.AppCompatDialog

internal class OpenContentTemplateAction(private val listener: CameraPickClickListener) : Function1<AppCompatDialog, Unit> {
    override fun invoke(it: AppCompatDialog) {
        listener.activity.isCamera = false
        listener.activity.openContentTemplate()
        it.dismiss()
    }

}
