/*
 * Forwards the isParentSelected choice from the forget-password screen to the navigator.
 */
package com.solvirix.scientificstudy.Login.viewmodel

import android.content.Context

import com.solvirix.scientificstudy.Login.navigator.ForgetPasswordNavigator

class ForgetPasswordViewModel(val mContext: Context) : BaseViewModel<ForgetPasswordNavigator>() {

    fun redirectToNext(isParentSelected: Boolean) {
        // Throws if no navigator was set or if it has been collected.
        navigator!!.redirectToNext(isParentSelected)
    }

}
