/*
 * View model with no members of its own, typed over AddCollectionQuestionNavigator through
 * BaseViewModel.
 */
package com.solvirix.scientificstudy.library

import com.solvirix.scientificstudy.Login.viewmodel.BaseViewModel

class AddCollectionQuestionViewModel : BaseViewModel<AddCollectionQuestionNavigator>() {
}
