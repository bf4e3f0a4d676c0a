package com.solvirix.scientificstudy.Login.navigator

interface ForgetPasswordNavigator {
    fun redirectToNext(isParentSelected: Boolean)
}
