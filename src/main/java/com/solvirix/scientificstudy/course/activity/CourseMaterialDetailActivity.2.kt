package com.solvirix.scientificstudy.course.activity

/**
 * Intent extra key for the material item passed to the detail screen; sender and receiver must use
 * this same string.
 */
private const val EXT_MATERIAL_ITEM_DATA    = "EXT_MATERIAL_ITEM_DATA"
private const val EXT_MATERIAL_ITEM_CHILD_POS   = "EXT_MATERIAL_ITEM_CHILD_POS"
