package com.solvirix.scientificstudy.library.fragm

import io.github.ponnamkarthik.richlinkpreview.ViewListener

/**
 * Callbacks for link preview loading; success and error are both ignored.
 */
internal class YoutubeViewListener : ViewListener {
    override fun onSuccess(status: Boolean) {
    }

    override fun onError(e: Exception) {
    }

}
