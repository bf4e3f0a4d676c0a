package com.solvirix.scientificstudy.Utilities

import android.content.Context
import android.webkit.MimeTypeMap
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

/**
 * Builds the file part of a multipart upload from a path on the device.
 */
object MultipartUtil {

    /**
     * Behaves the same as the overload without a context.
     */
    @JvmStatic
    fun prepareFilePart(context: Context, partName: String, filePath: String?): MultipartBody.Part? {
        return prepareFilePart(partName, filePath)
    }

    /** Null when there is no path; the part's type follows the file's extension. */
    @JvmStatic
    fun prepareFilePart(partName: String, filePath: String?): MultipartBody.Part? {
        // Null and "" both give no part.
        if (filePath.isNullOrEmpty()) return null
        val file = File(filePath)
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension.lowercase())
            ?: "multipart/form-data"
        return MultipartBody.Part.createFormData(partName, file.name, file.asRequestBody(mimeType.toMediaTypeOrNull()))
    }
}
