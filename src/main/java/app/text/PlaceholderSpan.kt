package app.text

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan
import app.errors.Logger2
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min

/**
 * Represents a special span that is used as a placeholder and draws nothing.
 *
 */
class PlaceholderSpan : ReplacementSpan() {
    private var width: Int = 0
    private var ascent: Int = 0
    private lateinit var fontMetrics: Paint.FontMetricsInt
    private var laidOut: Boolean = false

    /**
     * Returns the font metrics value of the empty span.
     */
    fun getFontMetrics(): Paint.FontMetricsInt {
        // Throws UninitializedPropertyAccessException until getSize has run once, since
        // fontMetrics is lateinit.
        return fontMetrics
    }

    /**
     * Returns the ascent value of the empty span.
     */
    fun getAscent(): Int {
        if (!laidOut) { Logger2.stateError("PlaceholderSpan is not laid out yet.") }
        return ascent
    }

    /**
     * Returns the width value of the empty span.
     */
    fun getWidth(): Int {
        if (!laidOut) { Logger2.stateError("PlaceholderSpan is not laid out yet.") }
        return width
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence, start: Int, end: Int, x: Float,
        top: Int, y: Int, bottom: Int, paint: Paint,
    ) {
    }

    override fun getSize(
        paint: Paint, text: CharSequence,
        start: Int, end: Int,
        fontMetricsInt: Paint.FontMetricsInt?,
    ): Int {
        // Set first so the getAscent and getWidth calls below report no state error.
        laidOut = true

        paint.getTextSize()
        fontMetrics = paint.getFontMetricsInt()
        val lineHeight =
            (fontMetrics.descent - fontMetrics.ascent).toFloat()

        // Line height should never be negative.
        if (lineHeight <= 0f) { Logger2.argumentError("Invalid fontMetrics: line height can not be negative.") }

        // Both always come out as zero, because ceil(0f) is 0.
        width = ceil(0f).toInt()
        ascent = ceil(0f).toInt()

        fontMetricsInt?.run {
            ascent = fontMetrics.ascent
            descent = fontMetrics.descent
            leading = fontMetrics.leading
            // With the span's ascent at 0, this only clamps a positive font ascent down to 0.
            if (ascent > -this@PlaceholderSpan.getAscent()) {
                ascent = -this@PlaceholderSpan.getAscent()
            }
            // top and bottom widen to cover the possibly clamped ascent and the descent.
            top = min(fontMetrics.top, ascent)
            bottom = max(fontMetrics.bottom, descent)
        }
        // Always 0, so the span takes no horizontal room.
        return this@PlaceholderSpan.getWidth()
    }
}
