/*
 * Base view model that holds a weakly referenced navigator of type T and an observable loading
 * flag for data binding.
 */
package com.solvirix.scientificstudy.Login.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel

import java.lang.ref.WeakReference

open class BaseViewModel<T>: ViewModel() {
     private var mNavigator: WeakReference<T>? = null
     val isLoading = ObservableBoolean(false)

     val navigator: T?
        get() = mNavigator!!.get()

     fun setNavigator(mNavigator: T?) {
         this.mNavigator = WeakReference(mNavigator)
     }

     fun setIsLoading(isLoading: Boolean) {
         this.isLoading.set(isLoading)
     }
}
