package com.solvirix.scientificstudy.question.fragment

import io.github.ponnamkarthik.richlinkpreview.ViewListener

/**
 * Receives link-preview callbacks and ignores both success and error, so a preview outcome changes
 * nothing on screen.
 */
class YoutubeDataViewListener : ViewListener {
    override fun onSuccess(status: Boolean) {}
    override fun onError(e: Exception) {}
}
