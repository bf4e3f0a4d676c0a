/*
 * Shrinks a view's height linearly to nothing over the animation, hides the view at the end, and
 * scrolls the fragment's scroll view to the bottom.
 */
package com.solvirix.scientificstudy.library.fragm

import android.os.Handler
import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation

class EditCollapseAnimation(private val fr: EditCollectionQueFr, private val v: View, private val initialHeight: Int): Animation()
{
    override fun willChangeBounds(): Boolean {
        return true
    }

    override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
        if(interpolatedTime == 1f){
            v.visibility= View.GONE
        }else{
            // With initialHeight 400 at interpolatedTime 0.25, the height is 400 - 100 = 300.
            v.layoutParams.height = initialHeight - (initialHeight * interpolatedTime).toInt()
            v.requestLayout()
        }
        Handler().postDelayed({
            fr.binding.scrollView.fullScroll(View.FOCUS_DOWN)
        }, 2000)
    }

}
