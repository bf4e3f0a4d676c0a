package com.solvirix.scientificstudy.library.fragm

/**
 * Bundle key for the question id; it is private to this file.
 */
private const val ARG_QUESTION_ID = "ARG_QUESTION_ID"
