/*
 * Draws three rounded bars whose heights rise and fall on their own periods and phases, driven by
 * the time elapsed since construction. While animating, each frame schedules the next and the bars
 * use their own colors. Otherwise the heights come from frozenElapsed and the bars are white.
 */
package app.tv.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View

/** Equalizador animado de barras verticales. */
class LoadingBarsView(context: Context) : View(context) {
    val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    val startOffsets = floatArrayOf(0f, 0.45f, 0.80f)
    val durations    = floatArrayOf(760f, 520f, 940f)
    val colors = intArrayOf(0xFF00E5FF.toInt(), 0xFFFF2D95.toInt(), 0xFFFFC400.toInt())
    var animating = true
    var startTime = System.currentTimeMillis()
    var frozenElapsed = 0L

    override fun onDraw(canvas: Canvas) {
        val barW = (width * 0.14f)
        val usableW = width - barW * 2
        val barW2 = usableW / 3f * 0.62f
        val totalElapsed = if (animating) System.currentTimeMillis() - startTime else frozenElapsed

        for (i in 0..2) {
            // The height follows a triangle wave. For bar 0 at 380 ms, cycles is 0.5 and norm is
            // 0.5, giving 0.64 of the height. At 1140 ms it is 0.64 again, this time falling.
            val cycles = totalElapsed / durations[i] + startOffsets[i]
            val t = cycles % 2f
            val norm = if (t < 1f) t else 2f - t
            val barH = (0.28f + norm * 0.72f) * height
            val segLeft = i * (width / 3f)
            val barLeft = segLeft + (width / 3f - barW2) / 2f
            paint.color = if (animating) colors[i] else Color.WHITE
            canvas.drawRoundRect(barLeft, height - barH, barLeft + barW2, height.toFloat(), barW2 / 2f, barW2 / 2f, paint)
        }
        if (animating) postInvalidateOnAnimation()
    }
}
