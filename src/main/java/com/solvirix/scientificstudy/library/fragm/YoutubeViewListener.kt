/*
 * Link-preview callbacks that do nothing on either success or error.
 */
package com.solvirix.scientificstudy.library.fragm

import io.github.ponnamkarthik.richlinkpreview.ViewListener

class YoutubeViewListener : ViewListener {
    override fun onSuccess(status: Boolean) { }

    override fun onError(e: Exception) { }
}
