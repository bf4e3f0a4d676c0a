package com.solvirix.scientificstudy.library.fragm

/**
 * Bundle key for content data, and it is visible throughout the package.
 */
const val ARG_CONTENT_DATA = "ARG_CONTENT_DATA"
