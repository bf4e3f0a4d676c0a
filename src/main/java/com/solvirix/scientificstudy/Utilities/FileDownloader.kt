/*
 * Downloads an attachment once and opens it with an app the device offers for its type.
 * DownloadAndOpen first uses path itself when it is already a file on the device, then any copy
 * saved under localFile; either one opens at once. Otherwise the listener gets onDownloadStart, a
 * background thread copies the response body into localFile, and the UI thread then calls
 * onDownloadComplete and opens the file, or shows an error toast. Utility.IsAudioFileExists checks
 * the same localFile path, so both agree on where a download lives.
 */
package com.solvirix.scientificstudy.Utilities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import com.solvirix.scientificstudy.Base.Constants
import com.solvirix.scientificstudy.R
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File

/**
 * Saves an attachment in the app's download folder (once) and opens it with the app the device
 * offers for its type.
 */
class FileDownloader {

    companion object {
        /**
         * One client, shared by every download.
         */
        private val client = OkHttpClient()

        /** Where the file of [url] is kept once downloaded. */
        @JvmStatic
        fun localFile(context: Context, url: String): File {
            // Falls back to internal storage when getExternalFilesDir gives null, for example when
            // external storage is not available.
            val folder = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: context.filesDir
            // Keyed by the URL's last path segment, e.g. .../docs/report.pdf is kept as
            // report.pdf; a URL with no segment uses its hash code as the name.
            return File(folder, Uri.parse(url).lastPathSegment ?: url.hashCode().toString())
        }
    }

    fun DownloadAndOpen(activity: Activity, path: String?, extension: String?, listener: DownloadListener) {
        if (path.isNullOrEmpty()) {
            Utility.showToast(activity, R.string.fileNotFound)
            return
        }
        // A device path is used as is; anything else is treated as a URL and mapped to its
        // download file.
        val file = if (File(path).exists()) File(path) else localFile(activity, path)
        if (file.exists()) {
            open(activity, file, extension)
            return
        }
        listener.onDownloadStart()
        // The network call and file copy run off the main thread; execute() blocks this thread
        // only.
        Thread {
            val saved = try {
                client.newCall(Request.Builder().url(path).build()).execute().use { response ->
                    val body = response.body
                    if (!response.isSuccessful || body == null) false
                    else {
                        file.parentFile?.mkdirs()
                        file.outputStream().use { body.byteStream().copyTo(it) }
                        true
                    }
                }
            } catch (e: Exception) {
                // Removes a partly written file so the exists() check above does not later open it
                // as complete.
                file.delete()
                false
            }
            // Listener calls, toasts and startActivity all go back to the main thread.
            activity.runOnUiThread {
                if (saved) {
                    listener.onDownloadComplete()
                    open(activity, file, extension)
                } else {
                    Utility.showToast(activity, R.string.somethingWrongMsg)
                }
            }
        }.start()
    }

    private fun open(activity: Activity, file: File, extension: String?) {
        // The caller's extension wins, e.g. ".PDF" becomes "pdf"; without one, the saved file's
        // own extension is used.
        val ext = extension?.trimStart('.')?.lowercase() ?: file.extension.lowercase()
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext) ?: "*/*"
        try {
            // getUriForFile throws when the file's folder is not covered by the provider's paths;
            // that case and a missing viewer app both end in the unableToOpen toast.
            val uri = FileProvider.getUriForFile(activity, Constants.FILE_AUTHORITY, file)
            val intent = Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, mimeType)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            activity.startActivity(intent)
        } catch (e: Exception) {
            Utility.showToast(activity, R.string.unableToOpen)
        }
    }
}
