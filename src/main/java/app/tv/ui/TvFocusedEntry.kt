/*
 * Holds the text, rating and artwork for the focused item, and every field has a default.
 */
package app.tv.ui

data class TvFocusedEntry(
    val titulo: String = "",
    val sinopsis: String? = null,
    val puntuacion: Double? = null,
    val anio: Int? = null,
    val backdropUrl: String? = null,
    val backdropSquare: Boolean = false,
    val backdropCenter: Boolean = false,
    val logoUrl: String? = null,
)
