/*
 * Declares the callbacks a view model uses to hand over an AddClassModel for saving, show title or
 * date errors, and lock or unlock input.
 */
package com.solvirix.scientificstudy.classroom.navigator

import com.solvirix.scientificstudy.Base.Model.UserModel
import com.solvirix.scientificstudy.classroom.model.AddClassModel

interface AddClassNavigator {

    fun saveClass(input: AddClassModel)
    val userModel: UserModel
    fun showTitleError(error: String)
    fun showDateError(error: String)
    fun enableUserInteraction()
    fun disableUserInteraction()
}
