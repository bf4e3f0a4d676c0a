/*
 * Shrinks a view linearly from initialHeight to zero and then hides it. Each frame also posts a
 * scroll of the fragment's scroll view to its bottom.
 */
package com.solvirix.scientificstudy.question.fragment

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.ScrollView

class CollapseAnimation(private val fragment: AddQuestionFragment, private val v: View, private val initialHeight: Int) : Animation() {
    override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
        // On the last frame the view becomes GONE instead of keeping a zero height, so it leaves
        // the layout.
        if (interpolatedTime == 1f) {
            v.visibility = View.GONE
        } else {
            // For example, initialHeight 200 at interpolatedTime 0.25 gives 200 - 50 = 150.
            v.layoutParams.height = initialHeight - (initialHeight * interpolatedTime).toInt()
            v.requestLayout()
        }
        Handler(Looper.getMainLooper()).postDelayed({
            fragment.binding.scrollView.fullScroll(ScrollView.FOCUS_DOWN)
        }, 2000)
    }

    override fun willChangeBounds(): Boolean {
        return true
    }

}
