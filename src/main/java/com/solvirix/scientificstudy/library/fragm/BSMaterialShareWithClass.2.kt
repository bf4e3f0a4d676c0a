package com.solvirix.scientificstudy.library.fragm

/**
 * Bundle key for the material id; it is private to this file, so only code here can read it back.
 */
private const val ARG_MATERIAL_ID = "ARG_MATERIAL_ID"
