package com.solvirix.scientificstudy.course.fragment

/**
 * Argument keys for this sheet's arguments bundle.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
