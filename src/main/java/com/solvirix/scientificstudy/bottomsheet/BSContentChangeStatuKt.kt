@file:JvmName("BSContentChangeStatuKt")

package com.solvirix.scientificstudy.bottomsheet

/**
 * Bundle keys shared by newInstance and readArgument; both must use the same names.
 */
internal const val ARG_REF_ID = "ARG_REF_ID"
internal const val ARG_REF_TYPE = "ARG_REF_TYPE"
