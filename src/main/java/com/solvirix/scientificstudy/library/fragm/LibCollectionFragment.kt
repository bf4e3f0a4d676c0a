package com.solvirix.scientificstudy.library.fragm

/**
 * These keys share names with other files but are private to this one.
 */
private const val COLLECTION_ID = "COLLECTION_ID"
private const val IS_VIEW = "IS_VIEW"
private const val ARG_QUES_VIEW_MODE = "ARG_QUES_VIEW_MODE"
private const val ARG_COLLECTION_DETAIL = "ARG_COLLECTION_DETAIL"
private const val ARG_MODULE_TYPE = "ARG_MODULE_TYPE"
