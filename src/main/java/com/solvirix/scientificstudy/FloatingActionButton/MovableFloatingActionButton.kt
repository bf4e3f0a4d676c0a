package com.solvirix.scientificstudy.FloatingActionButton

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.google.android.material.floatingactionbutton.FloatingActionButton
import kotlin.math.abs

/** A FloatingActionButton that the user can drag around its parent; a tap without a drag is a click. */
class MovableFloatingActionButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.floatingActionButtonStyle
) : FloatingActionButton(context, attrs, defStyleAttr), View.OnTouchListener {

    private var downRawX = 0f
    private var downRawY = 0f
    private var dX = 0f
    private var dY = 0f

    init {
        setOnTouchListener(this)
    }

    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        when (motionEvent.action) {
            MotionEvent.ACTION_DOWN -> {
                downRawX = motionEvent.rawX
                downRawY = motionEvent.rawY
                dX = view.x - downRawX
                dY = view.y - downRawY
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                val parent = view.parent as View
                view.x = (motionEvent.rawX + dX).coerceIn(0f, (parent.width - view.width).toFloat())
                view.y = (motionEvent.rawY + dY).coerceIn(0f, (parent.height - view.height).toFloat())
                return true
            }
            MotionEvent.ACTION_UP -> {
                if (abs(motionEvent.rawX - downRawX) < CLICK_DRAG_TOLERANCE &&
                    abs(motionEvent.rawY - downRawY) < CLICK_DRAG_TOLERANCE
                ) {
                    return performClick()
                }
                return true
            }
        }
        return super.onTouchEvent(motionEvent)
    }

    companion object {
        private const val CLICK_DRAG_TOLERANCE = 10f
    }
}
