package com.solvirix.scientificstudy.library.fragm

/**
 * Argument keys for the fragment's bundle.
 */
private const val COLLECTION_ID = "COLLECTION_ID"
private const val QUE_TYPE = "QUE_TYPE"
private const val YOUTUBE_LINK = "YOUTUBE_LINK"
private const val QUE_THEME_MEDIA = "QUE_THEME_MEDIA"
