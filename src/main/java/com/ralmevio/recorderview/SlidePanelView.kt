package com.ralmevio.recorderview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.ralmevio.recorderview.databinding.ViewSlidePanelBinding

/**
 * The panel shown while recording (view_audio_record's slide_panel): the elapsed time, and
 * "slide to cancel", which follows the finger; a locked recording shows a cancel button instead.
 */
class SlidePanelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflates into this panel itself, so the panel is the layout's parent.
     */
    val binding: ViewSlidePanelBinding = ViewSlidePanelBinding.inflate(LayoutInflater.from(context), this)

    /** Shows the elapsed time as m:ss. */
    fun setTime(seconds: Int) {
        // For example, 125 seconds shows as 2:05 and 59 as 0:59.
        binding.timeTv.text = String.format("%d:%02d", seconds / 60, seconds % 60)
    }

    /** Moves "slide to cancel" by dx pixels (negative: towards the start). */
    fun slideBy(dx: Float) {
        // Only moves towards the start count; a positive dx leaves the text at rest, at 0.
        binding.slideLl.translationX = minOf(0f, dx)
    }

    /** A locked recording is cancelled with the button rather than by sliding. */
    fun setLocked(locked: Boolean) {
        // Exactly one of the two is visible at any time.
        binding.slideLl.visibility = if (locked) View.GONE else View.VISIBLE
        binding.cancelFl.visibility = if (locked) View.VISIBLE else View.GONE
    }
}
