package com.elvivia.speedtest.util

import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.text.style.ReplacementSpan

/**
 * Draws its part of the text in textColor with a dotted line under it. text is the whole string
 * the span is set on; the start and end the layout passes in index into it.
 */
class DottedUnderlineSpan(private val textColor: Int, private val text: String) : ReplacementSpan() {

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        // Keeps the line height of the surrounding text.
        if (fm != null) {
            paint.getFontMetricsInt(fm)
        }
        // Measures the constructor's text, not the CharSequence passed in, so the span must be set
        // on that same string.
        return paint.measureText(this.text, start, end).toInt()
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val textPaint = Paint(paint)
        textPaint.color = textColor
        canvas.drawText(this.text, start, end, x, y.toFloat(), textPaint)

        val linePaint = Paint(paint)
        linePaint.color = textColor
        linePaint.style = Paint.Style.STROKE
        linePaint.strokeWidth = paint.textSize / 12
        // Dots as long as the stroke is wide with gaps twice that: at 24px text, 2px dots and 4px
        // gaps.
        linePaint.pathEffect = DashPathEffect(floatArrayOf(linePaint.strokeWidth, linePaint.strokeWidth * 2), 0f)
        val lineY = y + paint.descent() / 2
        canvas.drawLine(x, lineY, x + textPaint.measureText(this.text, start, end), lineY, linePaint)
    }
}
