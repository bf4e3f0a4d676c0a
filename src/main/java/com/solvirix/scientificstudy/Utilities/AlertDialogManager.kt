/*
 * Shows an image-source picker dialog and dismisses it when the owning lifecycle is destroyed. The
 * constructor registers the manager with the given Lifecycle, so onDestroy runs on ON_DESTROY.
 * Each picker call builds a fresh dialog in the shared field and passes it to every click
 * callback, leaving dismissal to the caller.
 */
package com.solvirix.scientificstudy.Utilities

import android.content.Context
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.solvirix.scientificstudy.R

class AlertDialogManager(lifecycle: Lifecycle) : LifecycleObserver {

    init {
        lifecycle.addObserver(this)
    }

    private lateinit var appCompactDialog: AppCompatDialog
    private lateinit var alertDialog: AlertDialog


    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // Reading a lateinit field before assignment throws, so the checks cover destruction
        // before any dialog was built.
        if (this::appCompactDialog.isInitialized) {
            if (appCompactDialog.isShowing) {
                appCompactDialog.dismiss()
            }
        }
        if (this::alertDialog.isInitialized) {
            if (alertDialog.isShowing) {
                alertDialog.dismiss()
            }
        }
    }

    fun customImagePickerDialog(
        context: Context,
        OnCameraClick: (AppCompatDialog) -> Unit,
        OnGalleryClick: (AppCompatDialog) -> Unit,
        OnContentClick: (AppCompatDialog) -> Unit,
        isCancelable: Boolean
    ) {

        // Each call overwrites the field, so only the latest dialog is dismissed on destroy.
        appCompactDialog = AppCompatDialog(context, R.style.normalDialog)
        // Must come before setContentView; requesting a window feature after content is set
        // throws.
        appCompactDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        appCompactDialog.setContentView(R.layout.item_image_picker)
        appCompactDialog.setCancelable(isCancelable)

        val window: Window? = appCompactDialog.window
        // Stretches the dialog to full width while its height follows the layout.
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // A null result from a missing id leaves that row without a listener.
        val linCamera: LinearLayoutCompat? = appCompactDialog.findViewById(R.id.linCamera)
        val linGallery: LinearLayoutCompat? = appCompactDialog.findViewById(R.id.linGallery)
        val linContentTemplate: LinearLayoutCompat? =
            appCompactDialog.findViewById(R.id.linContentTemplate)

        linCamera?.setOnClickListener {
            OnCameraClick.invoke(appCompactDialog)
        }
        linGallery?.setOnClickListener {
            OnGalleryClick.invoke(appCompactDialog)
        }
        linContentTemplate?.setOnClickListener {
            OnContentClick.invoke(appCompactDialog)
        }
        appCompactDialog.setOnShowListener { }
        appCompactDialog.show()
    }

}
