/*
 * Gives other objects get and set access to an EditQuestionFragment's customProgressDialog, so
 * they can read, show or replace that fragment's dialog without holding the fragment's property
 * directly.
 */
package com.solvirix.scientificstudy.question.fragment

import com.solvirix.scientificstudy.widget.CustomProgressDialog

class CustomProgressDialogReference(private val fragment: EditQuestionFragment) {
    fun get(): CustomProgressDialog? = fragment.customProgressDialog
    fun set(value: CustomProgressDialog?) {
        fragment.customProgressDialog = value
    }
}
