package com.solvirix.scientificstudy.question.fragment

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * Keys used to pass the theme media and YouTube link values.
 */
private const val QUE_THEME_MEDIA = "QUE_THEME_MEDIA"
private const val YOUTUBE_LINK = "YOUTUBE_LINK"
