package com.solvirix.scientificstudy.library.fragm

/**
 * Bundle keys that are private to this file.
 */
private const val ARG_QUE_DETAIL = "ARG_QUE_DETAIL"
private const val ARG_QUE_ID = "ARG_QUE_ID"
