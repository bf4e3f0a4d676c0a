package com.solvirix.scientificstudy.Utilities

import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.solvirix.scientificstudy.R

object DataBindingAdapter {

    /**
     * Used from layouts as app:textToBeFormat; a null value is passed to the format as is.
     */
    @BindingAdapter("textToBeFormat")
    fun TextView.setTextToBeFormat(value: String?) {
        // insert the value into the youAreA string template
        text = String.format(resources.getString(R.string.youAreA), value)
    }
}
