package com.solvirix.scientificstudy.Base.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel

/**
 * An activity whose content is the data-binding layout of getLayoutId(), with the view model of
 * getViewModel(). The binding exists from the end of super.onCreate on.
 */
abstract class BaseActivity<B : ViewDataBinding, VM : ViewModel> : AppCompatActivity() {

    private var mViewDataBinding: B? = null
    private var mViewModel: VM? = null

    // Each screen keeps its own private userId: a public userId property would override the
    // framework's Context.getUserId().

    abstract fun getLayoutId(): Int

    abstract fun getViewModel(): VM

    /**
     * Throws if called before onCreate has set the binding.
     */
    fun getBinding(): B = mViewDataBinding!!

    /**
     * Lets a screen read the binding as `binding`; a screen that keeps its own `binding` field
     * (filled from getBinding()) uses that field instead.
     */
    protected val BaseActivity<B, VM>.binding: B
        get() = getBinding()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflates and attaches the layout; the binding is non-null from here on.
        mViewDataBinding = DataBindingUtil.setContentView(this, getLayoutId())
        mViewModel = getViewModel()
        // Lets LiveData used in the layout update the views while this activity is started.
        mViewDataBinding!!.lifecycleOwner = this
        // Applies the bindings now rather than at the next frame.
        mViewDataBinding!!.executePendingBindings()
    }
}
