/*
 * Shared drawing helpers for keyboard and tag views: a label-dependent two-color gradient, solid
 * rounded rectangles, and fixed-width layout params.
 */
package app.grid

import android.content.res.Resources
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.widget.LinearLayout

object KeyboardStyles {

    val BOLD_TYPEFACE: Typeface = Typeface.create(Typeface.DEFAULT_BOLD, Typeface.BOLD)

    fun createTagBackground(etiqueta: String, radiusPx: Float): GradientDrawable {
        // The label is uppercased without locale effects and the first matching substring wins, in
        // this order, so "EN VIVO PREMIUM" gets the PREMIUM pair and "Recién agregado" matches
        // "RECI". Labels with no match get the same pair as PREMIUM.
        val colors = when {
            etiqueta.uppercase().contains("PREMIUM") -> intArrayOf(0xFFF5C542.toInt(), 0xFF8A5A00.toInt())
            etiqueta.uppercase().contains("MIXTO") -> intArrayOf(0xFFA78BFA.toInt(), 0xFF6D28D9.toInt())
            etiqueta.uppercase().contains("GRATIS") -> intArrayOf(0xFF34D399.toInt(), 0xFF059669.toInt())
            etiqueta.uppercase().contains("EN VIVO") -> intArrayOf(0xFFF87171.toInt(), 0xFF991B1B.toInt())
            etiqueta.uppercase().contains("RECI") || etiqueta.uppercase().contains("AGREGADO") ->
                intArrayOf(0xFF38BDF8.toInt(), 0xFF075985.toInt())
            etiqueta.uppercase().contains("TEMPORADA") -> intArrayOf(0xFFC084FC.toInt(), 0xFF6B21A8.toInt())
            etiqueta.uppercase().contains("PELICULA") || etiqueta.uppercase().contains("PELÍCULA") ->
                intArrayOf(0xFFFB7185.toInt(), 0xFF9F1239.toInt())
            etiqueta.uppercase().contains("NUEVA") || etiqueta.uppercase().contains("NUEVO") ->
                intArrayOf(0xFF2DD4BF.toInt(), 0xFF0F766E.toInt())
            else ->
                intArrayOf(0xFFF5C542.toInt(), 0xFF8A5A00.toInt())
        }
        // The two colors run diagonally from top-left to bottom-right.
        return GradientDrawable(GradientDrawable.Orientation.TL_BR, colors).apply {
            cornerRadius = radiusPx
        }
    }

    fun createSolidBackground(color: Int, cornerRadiusPx: Float): GradientDrawable {
        return GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(color)
            cornerRadius = cornerRadiusPx
        }
    }

    /**
     * Integer overload that forwards to the Float version.
     */
    fun createSolidBackground(color: Int, cornerRadiusPx: Int): GradientDrawable = createSolidBackground(color, cornerRadiusPx.toFloat())

    fun createKeyLayoutParams(): LinearLayout.LayoutParams {
        val widthDp = 92
        // Uses the system density rather than a context's; at density 2 the 92 dp width is 184 px,
        // truncated to whole pixels.
        val widthPx = (widthDp * Resources.getSystem().displayMetrics.density).toInt()
        val paramsWrapHeight = LinearLayout.LayoutParams.WRAP_CONTENT
        return LinearLayout.LayoutParams(widthPx, paramsWrapHeight).apply {
            gravity = Gravity.CENTER_HORIZONTAL
        }
    }
}
