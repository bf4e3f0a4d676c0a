package com.solvirix.scientificstudy.course.activity

/**
 * Intent extra key for folder data; public so other screens can put and read the same key.
 */
const val EXTRA_FOLDER_DATA       = "EXTRA_FOLDER_DATA"
