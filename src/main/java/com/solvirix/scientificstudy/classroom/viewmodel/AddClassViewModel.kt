/*
 * Holds the add-class form fields as observable strings bound to the screen. performValidation
 * checks them, and only when all five are non-empty does it build an AddClassModel and pass it to
 * the navigator's saveClass. A navigator must be attached before validation, since every call
 * dereferences it with !!.
 */
package com.solvirix.scientificstudy.classroom.viewmodel

import androidx.databinding.ObservableField

import com.solvirix.scientificstudy.Login.viewmodel.BaseViewModel
import com.solvirix.scientificstudy.classroom.model.AddClassModel
import com.solvirix.scientificstudy.classroom.navigator.AddClassNavigator

class AddClassViewModel  : BaseViewModel<AddClassNavigator>() {

    var videoConfLink = ObservableField("")
    var classNote = ObservableField("")
    var startDate = ObservableField("")
    var startTime = ObservableField("")
    var endTime = ObservableField("")
    var repeatDate = ObservableField("")

    /**
     * Checks every field without returning early, so each empty one triggers its own error call.
     * The else branch runs first, so it cannot undo a later failure.
     */
    fun performValidation() {
        var isValid = true
        if (videoConfLink.get().isNullOrEmpty()) {
            navigator!!.showTitleError("Required video conferencing link")
            isValid = false
        } else {
            isValid = true
        }
        if (startDate.get().isNullOrEmpty()) {
            navigator!!.showDateError("Select class start date")
            isValid = false
        }
        if (startTime.get().isNullOrEmpty()) {
            navigator!!.showDateError("")
            isValid = false
        }

        if (endTime.get().isNullOrEmpty()) {
            navigator!!.showDateError("")
            isValid = false
        }

        if (repeatDate.get().isNullOrEmpty()) {
            navigator!!.showDateError("")
            isValid = false
        }

        if (isValid) {
            setInput()
        }
    }

    private fun setInput() {
        val addClassModel = AddClassModel()
        // Every field here was checked as non-empty, so toString never produces "null".
        addClassModel.startDate = startDate.get().toString()
        addClassModel.startTime = startTime.get().toString()
        addClassModel.endTime = endTime.get().toString()
        addClassModel.videoConferencingLink = videoConfLink.get().toString()
        addClassModel.repeatTillDate = repeatDate.get().toString()
        navigator!!.saveClass(addClassModel)
    }
}
