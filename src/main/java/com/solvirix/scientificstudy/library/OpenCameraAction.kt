/*
 * Picker choice that sets the activity's isCamera flag, opens the camera, then dismisses the
 * picker dialog.
 */
package com.solvirix.scientificstudy.library

import androidx.appcompat.app.AppCompatDialog

internal class OpenCameraAction(private val listener: CameraPickClickListener) : Function1<AppCompatDialog, Unit> {
    override fun invoke(it: AppCompatDialog) {
        listener.activity.isCamera = true
        listener.activity.openCamera()
        it.dismiss()
    }

}
