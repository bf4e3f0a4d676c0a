/*
 * Declares bundle key constants that are private to this file alone.
 */
package com.solvirix.scientificstudy.material.template.fragment

private const val ARG_FOLDER_ID = "ARG_FOLDER_ID"
private const val ARG_PARAM2 = "param2"
private const val YOUTUBE_LINK = "YOUTUBE_LINK"
