package app.series.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.view.View

/**
 * Gradient overlay for the series background:
 * bottom → fade to background, right → fade to transparent.
 */
internal class FadeOverlayView(
    context: Context,
    private val variant: Int // 0 = poster bar, 1 = episodes screen
) : View(context, null) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var verticalFade: LinearGradient? = null
    private var horizontalFade: LinearGradient? = null

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // With a zero size both shaders are dropped, so onDraw draws nothing rather than using
        // gradients sized for the old bounds.
        if (w == 0 || h == 0) {
            verticalFade = null
            horizontalFade = null
            return
        }

        // Both variants run from opaque at the left edge to fully clear at the right. The poster
        // bar starts fading at 18% of the width. The episode panel stays solid to 42%, e.g. 420 px
        // of a 1000 px view.
        horizontalFade = if (variant == 0) {
            // Poster bar — static, no animation
            LinearGradient(
                0f, 0f, w.toFloat(), 0f,
                intArrayOf(
                    0xFF05050F.toInt(), 0xFF05050F.toInt(),
                    fadeArgb(0.92f), fadeArgb(0.72f),
                    fadeArgb(0.30f), fadeArgb(0.08f),
                    0
                ),
                floatArrayOf(0f, 0.18f, 0.35f, 0.52f, 0.68f, 0.82f, 1.0f),
                Shader.TileMode.CLAMP
            )
        } else {
            // Episode panel — fade from background to transparent
            LinearGradient(
                0f, 0f, w.toFloat(), 0f,
                intArrayOf(
                    0xFF05050F.toInt(), 0xFF05050F.toInt(),
                    variantColor(0.92f), variantColor(0.72f),
                    variantColor(0.30f), variantColor(0.08f),
                    0
                ),
                floatArrayOf(0f, 0.42f, 0.50f, 0.60f, 0.75f, 0.88f, 1.0f),
                Shader.TileMode.CLAMP
            )
        }
        verticalFade = if (variant == 0) {
            // Spans the full height, from opaque at the bottom to clear at the top.
            LinearGradient(
                0f, h.toFloat(), 0f, 0f,
                intArrayOf(
                    0xFF05050F.toInt(),
                    fadeArgb(0.88f),
                    fadeArgb(0.55f),
                    0
                ),
                floatArrayOf(0f, 0.22f, 0.48f, 1f),
                Shader.TileMode.CLAMP
            )
        } else {
            // Episode panel — bottom fade from transparent to background
            LinearGradient(
                0f, h * 0.40f, 0f, h.toFloat(),
                0,
                0xFF05050F.toInt(),
                Shader.TileMode.CLAMP
            )
        }
    }

    override fun onDraw(canvas: Canvas) {
        // Nothing is drawn until onSizeChanged has built both shaders.
        val hF = horizontalFade ?: return
        val vF = verticalFade ?: return
        val w = width.toFloat()
        val h = height.toFloat()

        // Flat translucent black fill so the image shows through
        canvas.drawColor(0x55000000)

        // Horizontal fade (top area)
        paint.shader = hF
        canvas.drawRect(0f, 0f, w, h, paint)

        // Vertical fade (bottom area)
        paint.shader = vF
        val vTop = if (variant == 0) 0f else h * 0.40f
        canvas.drawRect(0f, vTop, w, h, paint)
    }

    /** Background color with fadeout, ARGB format for native shaders */
    private fun fadeArgb(factor: Float): Int =
        Color.argb(
            (Color.alpha(0xFF05050F.toInt()) * factor).toInt(),
            Color.red(0xFF05050F.toInt()),
            Color.green(0xFF05050F.toInt()),
            Color.blue(0xFF05050F.toInt())
        )

    /** Background color with fadeout, built from the alpha bits and the RGB value */
    private fun variantColor(factor: Float): Int =
        ((Color.alpha(0xFF05050F.toInt()) * factor).toInt() shl 24) or 0x05050F
}
