/*
 * Describes one media item as a local Uri, a remote URL string or, for media type 8, a text body.
 * Each constructor fills only its own subset and leaves the rest at empty strings, 0, null or
 * false, and isUploaded and attachmentKey change only through the constructors that take them.
 */
package com.solvirix.scientificstudy.material.model

import android.net.Uri

class MaterialMediaModel {

    var mediaUri: Uri? = null
    var mediaUrl: String = ""
    var text: String = ""
    var id: Int = 0
    var mediaType: Int = 0
    var isUploaded: Boolean = false
    var attachmentKey: Int = 0

    constructor()

    constructor(mediaType: Int, mediaUrl: String) {
        this.mediaType = mediaType
        // media type 8 carries text instead of a URL
        if (mediaType == 8) {
            this.text = mediaUrl
        } else {
            this.mediaUrl = mediaUrl
        }
    }

    /**
     * Sets only the Uri here, so mediaUrl stays an empty string.
     */
    constructor(mediaType: Int, mediaUri: Uri) {
        this.mediaType = mediaType
        this.mediaUri = mediaUri
    }

    constructor(mediaType: Int, mediaUri: Uri, mediaUrl: String) {
        this.mediaType = mediaType
        this.mediaUrl = mediaUrl
        this.mediaUri = mediaUri
    }

    constructor(mediaType: Int, mediaUrl: String, isUploaded: Boolean) {
        this.mediaType = mediaType
        this.mediaUrl = mediaUrl
        this.isUploaded = isUploaded
    }

    constructor(id: Int, mediaType: Int, mediaUrl: String, isUploaded: Boolean, attachmentKey: Int?) {
        this.id = id
        this.mediaType = mediaType
        this.isUploaded = isUploaded
        // A null key leaves attachmentKey at 0, the same value an explicit 0 would give.
        attachmentKey?.let { this.attachmentKey = it }
        // Same split as the two-argument String constructor: for type 8 the string goes into text
        // and mediaUrl stays empty.
        if (mediaType == 8) {
            this.text = mediaUrl
        } else {
            this.mediaUrl = mediaUrl
        }
    }

}
