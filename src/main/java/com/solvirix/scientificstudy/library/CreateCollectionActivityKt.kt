package com.solvirix.scientificstudy.library

/**
 * Keys for the create collection screen's extras; they must match what callers put in the intent.
 */
private const val COLLECTION_ID = "COLLECTION_ID"
private const val QUE_TYPE = "QUE_TYPE"
private const val IS_ADD = "IS_ADD"
private const val IS_EDIT = "IS_EDIT"
private const val IS_VIEW = "IS_VIEW"
private const val ARG_COLLECTION_DETAIL = "ARG_COLLECTION_DETAIL"
private const val DATA = "DATA"
private const val YOUTUBE_LINK = "YOUTUBE_LINK"
