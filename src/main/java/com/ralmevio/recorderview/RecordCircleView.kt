package com.ralmevio.recorderview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * The circle behind the record button (view_audio_record's record_circle): it grows with the
 * loudness of the recording, given as amplitude from 0 to 1.
 */
class RecordCircleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * A single paint, made once here rather than on every draw.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#1565C0") }

    var amplitude: Float = 0f
        set(value) {
            // Values outside 0 to 1 are clamped, so the circle never grows past the view or
            // shrinks below half of it.
            field = value.coerceIn(0f, 1f)
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Half the smaller side keeps the circle inside a non-square view. For example, a 200 by
        // 100 view gives maxRadius 50, and amplitude 0.4 gives radius 50 × 0.7 = 35.
        val maxRadius = minOf(width, height) / 2f
        // At rest the circle fills half the view; at full loudness all of it.
        val radius = maxRadius * (0.5f + amplitude / 2f)
        canvas.drawCircle(width / 2f, height / 2f, radius, paint)
    }
}
