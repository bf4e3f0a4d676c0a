/*
 * Rich link preview callbacks whose bodies are empty, so the preview's success and error results
 * are ignored.
 */
package com.solvirix.scientificstudy.question.fragment

import io.github.ponnamkarthik.richlinkpreview.ViewListener

class YoutubeViewListener : ViewListener {
    override fun onSuccess(status: Boolean) {

    }

    override fun onError(e: Exception) {

    }
}
