/*
 * View model with no members of its own; BaseViewModel's type argument ties it to
 * ImageContentNavigator.
 */
package com.solvirix.scientificstudy.imageContent.viewmodel

import com.solvirix.scientificstudy.Login.viewmodel.BaseViewModel
import com.solvirix.scientificstudy.imageContent.navigator.ImageContentNavigator

class ImageContentViewModel : BaseViewModel<ImageContentNavigator>() {
}
