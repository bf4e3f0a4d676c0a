package com.solvirix.scientificstudy.practice

/**
 * These keys name the extras and arguments exchanged with this screen, so sender and receiver have
 * to use the same strings.
 */
private const val ARG_COLLECTION_DETAIL = "ARG_COLLECTION_DETAIL"

private const val ARG_STUDENT_ID = "ARG_STUDENT_ID"

private const val ARG_QUES_VIEW_MODE = "ARG_QUES_VIEW_MODE"

private const val ARG_QUESTION_ID = "ARG_QUESTION_ID"

private const val COLLECTION_ID = "COLLECTION_ID"

private const val ARG_MODULE_TYPE = "ARG_MODULE_TYPE"

private const val ARG_QUE_ANS_DETAIL = "ARG_QUE_ANS_DETAIL"
