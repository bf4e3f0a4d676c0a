package com.solvirix.scientificstudy.library.fragm

/**
 * Argument key for passing a question id in the fragment bundle.
 */
private const val ARG_QUESTION_ID = "ARG_QUESTION_ID"
