/*
 * Activity-scoped view model for TemplateActivity, typed to the AddMaterialNavigator navigator.
 */
package com.solvirix.scientificstudy.material.template

import com.solvirix.scientificstudy.Login.viewmodel.BaseViewModel
import com.solvirix.scientificstudy.material.AddMaterialNavigator

class TemplateViewModel : BaseViewModel<AddMaterialNavigator>() {


}
