package app.music.ui

import android.graphics.drawable.GradientDrawable

/**
 * Written from its caller (ArtistFragment's avatar): the round gradient behind an artist's photo or
 * initial. The initial picks where in [colors] the gradient starts, so one artist always gets the
 * same colours.
 */
object PaletteDrawables {
    fun circleGradientDrawable(colors: IntArray, initial: String): GradientDrawable {
        val start = (initial.firstOrNull()?.code ?: 0) % colors.size
        val ordered = IntArray(colors.size) { colors[(start + it) % colors.size] }
        return GradientDrawable(GradientDrawable.Orientation.TL_BR, ordered).apply {
            shape = GradientDrawable.OVAL
        }
    }
}
