package com.solvirix.scientificstudy.library.fragm

/**
 * Bundle key under which the question id argument is stored for this sheet.
 */
private const val ARG_QUESTION_ID = "ARG_QUESTION_ID"
