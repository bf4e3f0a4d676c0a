/*
 * Grows a view's height linearly from zero toward targetHeight and switches it to WRAP_CONTENT on
 * the final frame.
 */
package com.solvirix.scientificstudy.library.fragm

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation

class ExpandAnimation(private val view: View, private val targetHeight: Int) : Animation() {

    override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
        // For example, targetHeight 300 at interpolatedTime 0.5 gives 150 px.
        view.layoutParams.height = if (interpolatedTime == 1f)
            ViewGroup.LayoutParams.WRAP_CONTENT
        else
            (targetHeight * interpolatedTime).toInt()
        view.requestLayout()
    }

    override fun willChangeBounds(): Boolean {
        return true
    }
}
