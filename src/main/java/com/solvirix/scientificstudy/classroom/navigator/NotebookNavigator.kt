/*
 * Declares the same callback set as AddClassNavigator: save an AddClassModel, expose the user,
 * show title or date errors, toggle input.
 */
package com.solvirix.scientificstudy.classroom.navigator

import com.solvirix.scientificstudy.Base.Model.UserModel
import com.solvirix.scientificstudy.classroom.model.AddClassModel

interface NotebookNavigator {
    fun saveClass(input: AddClassModel)
    val userModel: UserModel
    fun showTitleError(error: String)
    fun showDateError(error: String)
    fun enableUserInteraction()
    fun disableUserInteraction()
}
