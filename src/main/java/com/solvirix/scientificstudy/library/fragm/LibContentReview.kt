package com.solvirix.scientificstudy.library.fragm

/**
 * Intent extra and argument keys private to this file.
 */
private const val EXT_MATERIAL_TYPE = "EXT_MATERIAL_TYPE"
private const val EXT_MATERIAL_ITEM_DATA = "EXT_MATERIAL_ITEM_DATA"
private const val IS_EDIT = "IS_EDIT"
private const val ARG_FOLDER_ID = "ARG_FOLDER_ID"
