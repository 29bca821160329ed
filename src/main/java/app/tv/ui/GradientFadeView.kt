/*
 * Draws a non-interactive overlay made of two linear-gradient fills painted over the same top
 * strip of the view. updateGradients rebuilds both shaders whenever the size, clipHeightPx or
 * square changes. onDraw only paints the cached shaders and draws nothing until the view has a
 * non-zero size.
 */
package app.tv.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.view.View

/**
 * Transparent overlay that draws a horizontal and a vertical dark gradient over
 * the top [clipHeightPx] pixels of the view, or over its whole height when
 * [clipHeightPx] is not inside the view.
 */
class GradientFadeView(context: Context) : View(context, null) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var topGradient: LinearGradient? = null
    private var bottomGradient: LinearGradient? = null
    private var gradientHeight: Float = 0f

    /**
     * Changing the value rebuilds the shaders and redraws; assigning the same value again does
     * nothing.
     */
    var clipHeightPx: Int = 0
        set(value) {
            if (field != value) {
                field = value
                updateGradients()
                invalidate()
            }
        }

    /**
     * Switches the horizontal gradient to the secondary stop table; as with clipHeightPx, only a
     * real change triggers a rebuild.
     */
    var square: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                updateGradients()
                invalidate()
            }
        }

    private fun updateGradients() {
        // Before the first layout both shaders are cleared, so onDraw returns early; onSizeChanged
        // calls back here once a size exists.
        if (width == 0 || height == 0) {
            topGradient = null
            bottomGradient = null
            return
        }

        // With height 400, clipHeightPx 120 gives a 120px strip, while 0 or 500 falls back to the
        // full 400.
        val gradH = (if (clipHeightPx in 1..<height) clipHeightPx else height).toFloat()
        gradientHeight = gradH
        val w = width.toFloat()

        val isSquare = square

        // Horizontal gradient; square mode uses the secondary stops
        val primary = if (isSquare) GradientStops.secondaryStops else GradientStops.primaryStops
        // Each stop pairs a position with an alpha fraction. For example, 0.5 becomes alpha 127,
        // which is shifted into the top byte and ORed with a fixed RGB; fractions outside 0..1 are
        // clamped to 0..255.
        val primaryColors = primary.map { (it.second * 255f).toInt().coerceIn(0, 255) shl 24 or 0x0A0A0F }.toIntArray()
        val primaryPositions = primary.map { it.first }.toFloatArray()
        topGradient = LinearGradient(
            0f, 0f, w, 0f,
            primaryColors,
            primaryPositions,
            Shader.TileMode.CLAMP
        )

        // Vertical gradient over the covered height
        val tertiary = GradientStops.tertiaryStops
        val tertiaryColors = tertiary.map { (it.second * 255f).toInt().coerceIn(0, 255) shl 24 or 0x0A0A0F }.toIntArray()
        val tertiaryPositions = tertiary.map { it.first }.toFloatArray()
        bottomGradient = LinearGradient(
            0f, 0f, 0f, gradH,
            tertiaryColors,
            tertiaryPositions,
            Shader.TileMode.CLAMP
        )
    }

    override fun onDraw(canvas: Canvas) {
        val top = topGradient ?: return
        val bottom = bottomGradient ?: return
        val gradH = gradientHeight
        val w = width.toFloat()

        paint.shader = top
        canvas.drawRect(0f, 0f, w, gradH, paint)
        paint.shader = bottom
        // The vertical shader is painted over the horizontal one on the same rectangle, so their
        // alphas combine.
        canvas.drawRect(0f, 0f, w, gradH, paint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateGradients()
    }
}
