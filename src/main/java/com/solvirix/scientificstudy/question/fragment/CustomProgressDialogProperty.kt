/*
 * Reads and writes the fragment's customProgressDialog, so other classes share that single dialog
 * reference.
 */
package com.solvirix.scientificstudy.question.fragment

import com.solvirix.scientificstudy.widget.CustomProgressDialog

internal class CustomProgressDialogProperty(private val fragment: AddQuestionFragment) {

    fun get(): CustomProgressDialog? {
        return fragment.customProgressDialog
    }

    fun set(value: CustomProgressDialog?) {
        fragment.customProgressDialog = value
    }
}
