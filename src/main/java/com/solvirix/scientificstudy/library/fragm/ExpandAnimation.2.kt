package com.solvirix.scientificstudy.library.fragm

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation

/**
 * Grows the view from zero to targetHeight, then lets it size itself.
 */
class ExpandAnimation(private val v: View, private val targetHeight: Int): Animation()
{
    override fun willChangeBounds(): Boolean {
        return true
    }

    override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
        // The last frame switches to WRAP_CONTENT so later content changes can resize the view.
        v.layoutParams.height = if (interpolatedTime == 1f) {
            ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
            (targetHeight * interpolatedTime).toInt()
        }
        v.requestLayout()
    }
}
