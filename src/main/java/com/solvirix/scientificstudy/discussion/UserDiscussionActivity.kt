package com.solvirix.scientificstudy.discussion

/**
 * Bundle keys for the post id and post type, shared by any screen that passes them.
 */
const val ARG_POST_ID = "ARG_POST_ID"
const val ARG_POST_TYPE = "ARG_POST_TYPE"
