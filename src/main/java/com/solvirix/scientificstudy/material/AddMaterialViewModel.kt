package com.solvirix.scientificstudy.material

import com.solvirix.scientificstudy.Login.viewmodel.BaseViewModel

/**
 * Holds no state of its own; the add and edit material screens obtain it through the view model
 * provider.
 */
class AddMaterialViewModel : BaseViewModel<AddMaterialNavigator>() {
}
