/*
 * Turns an Android content or file Uri into a filesystem path string, or null when no path can be
 * found. getPath sorts the Uri first by whether DocumentsContract treats it as a document and then
 * by provider authority, using the three authority checks. Depending on the branch, it either
 * builds the path from the document id or asks the content resolver for the "_data" column through
 * getDataColumn. Plain content Uris go straight to getDataColumn, and file Uris return their own
 * path. Below KitKat it throws NotImplementedError instead of returning.
 */
package com.solvirix.scientificstudy.Utilities

import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore

class URIPathHelper {

    fun getPath(context: Context, uri: Uri): String? {
        val isKitKat = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) true else false
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            throw NotImplementedError("An operation is not implemented: ${"VERSION.SDK_INT < KITKAT"}")
        } else if (isKitKat && DocumentsContract.isDocumentUri(context, uri)) {

            // External-storage document ids are split on ":" into a volume and a relative path.
            // Only "primary" is mapped: for example, "primary:Download/a.pdf" becomes the external
            // storage directory plus "/Download/a.pdf", and any other volume returns null.
            if (isExternalStorageDocument(uri)) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                    throw NotImplementedError("An operation is not implemented: ${"VERSION.SDK_INT < KITKAT"}")
                }
                val docId = DocumentsContract.getDocumentId(uri)
                val split = docId.split(":".toRegex()).toTypedArray()
                val type = split[0]

                return if ("primary".equals(type, ignoreCase = true)) {
                    Environment.getExternalStorageDirectory().toString() + "/" + split[1]
                } else {
                    null
                }
            } else if (isDownloadsDocument(uri)) {

                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                    throw NotImplementedError("An operation is not implemented: ${"VERSION.SDK_INT < KITKAT"}")
                }

                // The segment after the first colon of the download document id is parsed as a
                // Long and appended to the public downloads Uri. An id without a colon throws
                // IndexOutOfBoundsException, and a non-numeric segment throws
                // NumberFormatException.
                val id = DocumentsContract.getDocumentId(uri)
                val value = id.split(":")[1]
                val contentUri = ContentUris.withAppendedId(
                    Uri.parse("content://downloads/public_downloads"),
                    java.lang.Long.valueOf(value)
                )

                return getDataColumn(context, contentUri, null, null)
            } else if (isMediaDocument(uri)) {

                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                    throw NotImplementedError("An operation is not implemented: ${"VERSION.SDK_INT < KITKAT"}")
                }

                // The type before the colon picks the media table and the part after it is the row
                // id; for example, "image:42" queries Images with _id = 42.
                val docId = DocumentsContract.getDocumentId(uri)
                val split = docId.split(":".toRegex()).toTypedArray()
                val type = split[0]

                var contentUri: Uri? = null
                when (type) {
                    "image" -> {
                        contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    }
                    "video" -> {
                        contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    }
                    "audio" -> {
                        contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                    }
                }

                // The row id is bound to the "?" placeholder through selectionArgs rather than
                // concatenated into the selection string.
                val selection = "_id=?"
                val selectionArgs = arrayOf(split[1])

                return getDataColumn(context, contentUri!!, selection, selectionArgs)
            }


        } else if ("content".equals(uri.scheme, ignoreCase = true)) {
            // Content Uris that are not documents are queried directly for their _data column.
            return getDataColumn(context, uri, null, null)
        } else if ("file".equals(uri.scheme, ignoreCase = true)) {
            return uri.path
        }

        // Reached for schemes other than content or file, and for document Uris whose authority
        // none of the three checks recognises.
        return null
    }

    /**
     * Queries only the _data column and returns its value from the first row. A null or empty
     * cursor gives null, and the finally block closes the cursor on both the return path and the
     * exception path.
     */
    fun getDataColumn(context: Context, uri: Uri, selection: String?, selectionArgs: Array<String>?): String? {
        var cursor: Cursor? = null
        val column = "_data"
        val projection = arrayOf(column)

        try {
            cursor = context.contentResolver.query(uri, projection, selection, selectionArgs, null)
            if (cursor != null && cursor.moveToFirst()) {
                // Throws IllegalArgumentException if the provider's result has no _data column.
                val column_index = cursor.getColumnIndexOrThrow(column)
                return cursor.getString(column_index)
            }
        } finally {
            cursor?.close()
        }
        return null
    }

    /**
     * Each of these checks compares only the Uri authority against one fixed provider name.
     */
    fun isExternalStorageDocument(uri: Uri): Boolean {
        return "com.android.externalstorage.documents" == uri.authority
    }

    fun isDownloadsDocument(uri: Uri): Boolean {
        return "com.android.providers.downloads.documents" == uri.authority
    }

    fun isMediaDocument(uri: Uri): Boolean {
        return "com.android.providers.media.documents" == uri.authority
    }
}
