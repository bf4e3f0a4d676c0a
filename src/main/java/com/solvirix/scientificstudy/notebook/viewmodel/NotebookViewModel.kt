package com.solvirix.scientificstudy.notebook.viewmodel

import com.solvirix.scientificstudy.Login.viewmodel.BaseViewModel
import com.solvirix.scientificstudy.classroom.navigator.NotebookNavigator

/**
 * Declares no members; it only binds BaseViewModel to NotebookNavigator.
 */
class NotebookViewModel : BaseViewModel<NotebookNavigator>() {
}
