package com.solvirix.scientificstudy.Utilities

import android.content.Context
import android.net.Uri
import java.io.File

/**
 * Turns a picked Uri into a file path that can be uploaded.
 */
object RealPathUtil {

    /**
     * The file behind [uri] as URIPathHelper finds it; a document that has no file path of its
     * own (as most have on newer Android) is copied into the cache folder and that copy's path is
     * returned. "" when the Uri leads to no file.
     */
    @JvmStatic
    fun getRealPath(context: Context?, uri: Uri?): String {
        if (context == null || uri == null) return ""
        val path = try {
            URIPathHelper().getPath(context, uri)
        } catch (e: Exception) {
            null
        }
        // A readable path from URIPathHelper is used as is; an unreadable one falls through to
        // copying.
        if (path != null && File(path).canRead()) return path
        // Only content Uris can be copied through the resolver; any other scheme returns whatever
        // path was found.
        if ("content" != uri.scheme) return path ?: ""
        // Only the name's last segment is kept, with "." and ".." dropped, so the copy stays in
        // the cache folder. A nameless document becomes "upload", and a later pick with the same
        // name overwrites it.
        val copy = File(context.cacheDir, File(Utility.GetFileName(uri, context)).name
            .takeIf { it != "." && it != ".." }.orEmpty().ifEmpty { "upload" })
        // A null stream from the provider yields "".
        context.contentResolver.openInputStream(uri)?.use { input ->
            copy.outputStream().use { input.copyTo(it) }
        } ?: return ""
        return copy.absolutePath
    }
}
