/*
 * Grows a view's height from zero towards targetHeight as the animation runs, then returns sizing
 * to the layout.
 */
package com.solvirix.scientificstudy.question.fragment

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation

class ExpandAnimation(
    private val v: View, private val targetHeight: Int
) : Animation() {

    override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
        v.layoutParams.height =
            if (interpolatedTime == 1f) {
                // The last frame uses WRAP_CONTENT, so the final height follows the content. For
                // example, targetHeight 300 at 0.5 gives 150 before that point.
                ViewGroup.LayoutParams.WRAP_CONTENT
            } else {
                (targetHeight * interpolatedTime).toInt()
            }
        v.requestLayout()
    }

    override fun willChangeBounds(): Boolean {
        return true
    }
}
