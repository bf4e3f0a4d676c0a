package com.solvirix.scientificstudy.question

import com.solvirix.scientificstudy.Login.viewmodel.BaseViewModel

/**
 * View model of the question screens (add, edit, theme); it holds no state of its own.
 */
class AddQuestionViewModel : BaseViewModel<QueThemeNavigator>() {
}
