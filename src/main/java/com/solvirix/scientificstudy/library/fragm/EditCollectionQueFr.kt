package com.solvirix.scientificstudy.library.fragm

/**
 * Bundle keys for this fragment; they are private, so they may repeat names in other files.
 */
private const val ARG_QUE_ID = "ARG_QUE_ID"
private const val COLLECTION_ID = "COLLECTION_ID"
private const val IS_EDIT = "IS_EDIT"
private const val IS_VIEW = "IS_VIEW"
private const val QUE_THEME_MEDIA = "QUE_THEME_MEDIA"
private const val YOUTUBE_LINK = "YOUTUBE_LINK"
