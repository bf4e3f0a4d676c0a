/*
 * Shrinks a view's height linearly from initialHeight toward zero and hides it on the final frame,
 * then scrolls the fragment's scroll view to the bottom.
 */
package com.solvirix.scientificstudy.library.fragm

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation

class CollapseAnimation(private val fragment: AddCollectionQueFr, private val view:View,
                        private val initialHeight: Int) : Animation() {

    override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
        if (interpolatedTime == 1f) {
            view.visibility = View.GONE
        } else {
            // For example, initialHeight 400 at interpolatedTime 0.25 gives 400 - 100 = 300 px.
            view.layoutParams.height = initialHeight - (initialHeight * interpolatedTime).toInt()
            view.requestLayout()
        }
        // This runs on every frame, so each frame queues its own scroll on the main thread two
        // seconds later.
        Handler(Looper.getMainLooper()).postDelayed({ fragment.binding.scrollView.fullScroll(View.FOCUS_DOWN) }, 2000)
    }

    override fun willChangeBounds(): Boolean {
        return true
    }
}
