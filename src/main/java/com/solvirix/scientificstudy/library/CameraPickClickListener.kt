/*
 * On click shows a custom image picker tied to the activity's lifecycle; the camera, gallery and
 * template actions each get this listener to reach CreateCollectionActivity.
 */
package com.solvirix.scientificstudy.library

import android.view.View
import com.solvirix.scientificstudy.Utilities.AlertDialogManager

internal class CameraPickClickListener(val activity: CreateCollectionActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        AlertDialogManager(activity.lifecycle).customImagePickerDialog(
            activity,
            OpenCameraAction(this),
            OpenGalleryAction(this),
            OpenContentTemplateAction(this),
            true
        )
    }
}
