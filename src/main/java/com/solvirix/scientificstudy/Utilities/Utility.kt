package com.solvirix.scientificstudy.Utilities

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.OpenableColumns
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.solvirix.scientificstudy.R
import java.io.File
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Random

/**
 * Small static helpers shared by the screens; Java callers reach them as Utility.x(...).
 */
object Utility {

    @JvmStatic
    fun showToast(context: Context?, message: String?) {
        // A fragment that is no longer attached passes a null context; nothing is shown then.
        if (context == null || message.isNullOrEmpty()) return
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun showToast(context: Context?, @StringRes message: Int) {
        if (context == null) return
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun showAlertDialog(context: Context, parent: ViewGroup?, title: String?, message: String?) {
        // The OK button only dismisses; the caller gets no callback.
        AlertDialog.Builder(context, R.style.AlertDialogTheme)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    /**
     * A null context counts as not granted.
     */
    private fun isGranted(context: Context?, permission: String): Boolean {
        return context != null &&
                ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }

    @JvmStatic
    fun isReadAndWriteStoragePermissionGranted(context: Context?): Boolean {
        // True only when both read and write are granted.
        return isGranted(context, Manifest.permission.READ_EXTERNAL_STORAGE) &&
                isGranted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    @JvmStatic
    fun IsCameraPermissionGranted(context: Context?): Boolean {
        return isGranted(context, Manifest.permission.CAMERA)
    }

    @JvmStatic
    fun isRecordAudioPermissionGranted(context: Context?): Boolean {
        return isGranted(context, Manifest.permission.RECORD_AUDIO)
    }

    /**
     * A random colour of the typed array [typedArrayName] (a colour array in res/values).
     */
    @JvmStatic
    fun GetRandomMaterialColor(typedArrayName: String, context: Context): Int {
        // getIdentifier returns 0 when no array has that name, and obtainTypedArray then throws.
        val arrayId = context.resources.getIdentifier(typedArrayName, "array", context.packageName)
        val colors = context.resources.obtainTypedArray(arrayId)
        // nextInt throws on an empty array, so the array must hold at least one colour.
        val index = Random().nextInt(colors.length())
        // colorPrimary is returned when the chosen entry holds no value.
        val color = colors.getColor(index, ContextCompat.getColor(context, R.color.colorPrimary))
        // The typed array must be recycled after its last read.
        colors.recycle()
        return color
    }

    @JvmStatic
    fun IsFileExists(path: String?): Boolean {
        return !path.isNullOrEmpty() && File(path).exists()
    }

    /** True if the path is a file on the device, or FileDownloader has already saved it. */
    @JvmStatic
    fun IsAudioFileExists(context: Context, path: String?): Boolean {
        return IsFileExists(path) || (!path.isNullOrEmpty() && FileDownloader.localFile(context, path).exists())
    }

    @JvmStatic
    fun IsImageFileExists(context: Context, path: String?): Boolean {
        // Images are looked up the same way as audio: the path itself, then FileDownloader's
        // folder.
        return IsAudioFileExists(context, path)
    }

    /** The YouTube thumbnail of a video link, or null when the link holds no video id. */
    @JvmStatic
    fun getYoutubeThumbnail(url: String?): String? {
        val videoId = Helper.extractYTId(url ?: "")
        return if (videoId.isNullOrEmpty()) null else "https://img.youtube.com/vi/$videoId/0.jpg"
    }

    /** Milliseconds as "mm:ss", or "h:mm:ss" from one hour on. */
    @JvmStatic
    fun formateMilliSeccond(milliseconds: Double): String {
        // Fractions of a second are dropped. For example, 3725999.0 ms is 3725 s, shown as
        // "1:02:05", and 65000.0 ms is shown as "01:05".
        val totalSeconds = (milliseconds / 1000).toLong()
        val hours = totalSeconds / 3600
        val minutes = (totalSeconds % 3600) / 60
        val seconds = totalSeconds % 60
        // Locale.ROOT keeps the digits ASCII whatever the device language.
        return if (hours > 0) String.format(Locale.ROOT, "%d:%02d:%02d", hours, minutes, seconds)
        else String.format(Locale.ROOT, "%02d:%02d", minutes, seconds)
    }

    /** The time of day of [time] (read with [inputPattern]), e.g. "10:30 AM". */
    @JvmStatic
    fun parseTime(time: String?, inputPattern: String = "yyyy-MM-dd'T'HH:mm:ss"): String {
        // Example: "2021-03-05T10:30:00" gives "10:30 AM"; "hh" is the 12-hour clock.
        return GetFormattedDateDMY(time, inputPattern, "hh:mm a")
    }

    /** The date of [time] (read with [inputPattern]), e.g. "05 Mar 2021". */
    @JvmStatic
    fun parseDate(time: String?, inputPattern: String = "yyyy-MM-dd'T'HH:mm:ss"): String {
        return GetFormattedDateDMY(time, inputPattern, "dd MMM yyyy")
    }

    /** Rewrites a date string from [inputFormat] to [outputFormat]; text that does not parse is returned as is. */
    @JvmStatic
    fun GetFormattedDateDMY(date: String?, inputFormat: String, outputFormat: String): String {
        // Null and "" both give "".
        if (date.isNullOrEmpty()) return ""
        return try {
            // Locale.ENGLISH keeps month and AM/PM names the same on every device. parse reads
            // from the start and ignores trailing text, so "2021-03-05T10:30:00.123" still parses.
            // The format is lenient, so day 32 rolls into the next month instead of failing.
            val parsed = SimpleDateFormat(inputFormat, Locale.ENGLISH).parse(date)
            if (parsed == null) date else SimpleDateFormat(outputFormat, Locale.ENGLISH).format(parsed)
        } catch (e: ParseException) {
            date
        }
    }

    @JvmStatic
    fun GetFormattedDateMDY(date: Date, outputFormat: String): String {
        // Formats in the device's default time zone.
        return SimpleDateFormat(outputFormat, Locale.ENGLISH).format(date)
    }

    /** The display name of a picked document, else the last segment of its path. */
    @JvmStatic
    fun GetFileName(uri: Uri?, context: Context): String {
        if (uri == null) return ""
        if ("content" == uri.scheme) {
            // Only DISPLAY_NAME is asked for, so it is column 0.
            context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
                if (it.moveToFirst()) {
                    val name = it.getString(0)
                    if (!name.isNullOrEmpty()) return name
                }
            }
        }
        // File Uris, and documents without a display name, fall back to the last path segment.
        return uri.lastPathSegment ?: ""
    }

    /** The file extension of a picked document ("pdf", "docx", ...), or "" if unknown. */
    @JvmStatic
    fun getMimeType(context: Context, uri: Uri?): String {
        if (uri == null) return ""
        val extension = if ("content" == uri.scheme) {
            // The provider's MIME type is mapped back to an extension, e.g. application/pdf gives
            // "pdf".
            MimeTypeMap.getSingleton().getExtensionFromMimeType(context.contentResolver.getType(uri))
        } else {
            // getFileExtensionFromUrl gives "" rather than null for a name without an extension,
            // so the fallback below does not run in that case.
            MimeTypeMap.getFileExtensionFromUrl(uri.toString())
        }
        // Last resort: the text after the file name's final dot, or "" if it has none.
        return extension ?: GetFileName(uri, context).substringAfterLast('.', "")
    }

    @JvmStatic
    fun openLinkInSystemBrowser(url: String?, @StringRes errorMsg: Int, context: Context) {
        if (url.isNullOrEmpty()) {
            showToast(context, errorMsg)
            return
        }
        try {
            // NEW_TASK lets a context that is not an activity start the browser.
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            // When no app handles the link, the caller's message is shown instead.
            showToast(context, errorMsg)
        }
    }

    /**
     * Opens [url] in a browser view. The title and subtitle name the page for the caller; no
     * browser library is bundled, so the page opens in the device's browser.
     */
    @JvmStatic
    fun openInAppBrowser(context: Context, url: String?, title: String?, subtitle: String?, @StringRes errorMsg: Int) {
        openLinkInSystemBrowser(url, errorMsg, context)
    }
}
