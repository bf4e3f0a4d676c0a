package com.solvirix.scientificstudy.course.fragment

/**
 * Keys here must match those used by CourseFragment when starting the detail screen.
 */
private const val IS_EDIT = "IS_EDIT"
private const val ARG_FOLDER_ID = "ARG_FOLDER_ID"
private const val EXT_MATERIAL_ITEM_DATA = "EXT_MATERIAL_ITEM_DATA"
private const val EXT_MATERIAL_TYPE = "EXT_MATERIAL_TYPE"
