/*
 * Declares the bundle key shared by newInstance and readArgument.
 */
@file:JvmName("BSInActiveKt")

package com.solvirix.scientificstudy.classroom.frag

const val ARG_MEMBER_DATA = "ARG_MEMBER_DATA"
