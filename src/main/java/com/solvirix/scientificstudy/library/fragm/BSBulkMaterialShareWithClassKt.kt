package com.solvirix.scientificstudy.library.fragm

/**
 * Bundle key under which the material id argument is stored for this sheet.
 */
private const val ARG_MATERIAL_ID = "ARG_MATERIAL_ID"
