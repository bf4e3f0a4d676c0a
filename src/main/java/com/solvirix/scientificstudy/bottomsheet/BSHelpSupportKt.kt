package com.solvirix.scientificstudy.bottomsheet

/**
 * Argument keys private to this file.
 */
private const val ARG_ITEM_ID = "ARG_ITEM_ID"
private const val ARG_ASSIGNED_DETAIL = "ARG_ASSIGNED_DETAIL"
private const val ARG_TYPE = "ARG_TYPE"
