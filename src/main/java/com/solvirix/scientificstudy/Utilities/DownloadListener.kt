package com.solvirix.scientificstudy.Utilities

/**
 * Told by FileDownloader when a download begins and when the file is saved and being opened.
 */
interface DownloadListener {
    fun onDownloadStart()
    /**
     * Runs on the UI thread, just before the saved file is opened.
     */
    fun onDownloadComplete()
}
