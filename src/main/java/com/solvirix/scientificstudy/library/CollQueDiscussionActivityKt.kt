/*
 * Holds only argument key constants, which are private, so no other file can refer to them.
 */
package com.solvirix.scientificstudy.library

private const val COLLECTION_ID = "COLLECTION_ID"
private const val ARG_MODULE_TYPE = "ARG_MODULE_TYPE"
private const val ARG_QUESTION_ID = "ARG_QUESTION_ID"
private const val ARG_QUES_VIEW_MODE = "ARG_QUES_VIEW_MODE"
private const val ARG_QUE_ANS_DETAIL = "ARG_QUE_ANS_DETAIL"
private const val ARG_COLLECTION_DETAIL = "ARG_COLLECTION_DETAIL"
