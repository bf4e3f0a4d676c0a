/*
 * Empty view model that inherits everything from BaseViewModel, typed to AddClassNavigator.
 */
package com.solvirix.scientificstudy.library.viewmodel

import com.solvirix.scientificstudy.Login.viewmodel.BaseViewModel
import com.solvirix.scientificstudy.classroom.navigator.AddClassNavigator

class CollectionViewModel :BaseViewModel<AddClassNavigator>() {


}
