/*
 * Contract a screen fulfils so its view model can read the user, pass class input on for saving,
 * report title or date errors, and lock or unlock interaction.
 */
package com.solvirix.scientificstudy.imageContent.navigator

import com.solvirix.scientificstudy.Base.Model.UserModel
import com.solvirix.scientificstudy.classroom.model.AddClassModel

interface ImageContentNavigator {
    val userModel: UserModel

    fun saveClass(input: AddClassModel)

    fun showTitleError(message: String)

    fun showDateError(message: String)

    fun disableUserInteraction()

    fun enableUserInteraction()
}
