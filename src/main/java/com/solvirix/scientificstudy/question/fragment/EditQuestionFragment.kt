package com.solvirix.scientificstudy.question.fragment

/**
 * Argument keys for the fragment's bundle; each must be read with the same key it was written
 * under.
 */
private const val ARG_QUE_ID = "ARG_QUE_ID"
private const val IS_EDIT = "IS_EDIT"
private const val QUE_THEME_MEDIA = "QUE_THEME_MEDIA"
private const val YOUTUBE_LINK = "YOUTUBE_LINK"
