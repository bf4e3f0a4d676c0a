/*
 * Link preview listener whose success and error callbacks both do nothing, so every outcome is
 * ignored.
 */
package com.solvirix.scientificstudy.library

import io.github.ponnamkarthik.richlinkpreview.ViewListener

class YoutubeViewListener : ViewListener {
    override fun onSuccess(status: Boolean) {

    }

    override fun onError(e: Exception) {

    }
}
