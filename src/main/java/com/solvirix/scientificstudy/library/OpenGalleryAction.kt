/*
 * Picker choice that clears the activity's isCamera flag, opens the gallery, then dismisses the
 * picker dialog.
 */
package com.solvirix.scientificstudy.library

import androidx.appcompat.app.AppCompatDialog

internal class OpenGalleryAction(private val listener: CameraPickClickListener) : Function1<AppCompatDialog, Unit> {
    override fun invoke(it: AppCompatDialog) {
        listener.activity.isCamera = false
        listener.activity.openGallery()
        it.dismiss()
    }

}
