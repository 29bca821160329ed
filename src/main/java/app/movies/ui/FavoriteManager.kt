package app.movies.ui

import android.widget.TextView

/**
 * Written from its caller (MovieDetailFragment's favourite button): how the button shows whether
 * the movie is a favourite. Without custom icons it is labelled as in TvStateCollector's kind 7
 * (the detail's other version): "Quitar" for a favourite, "Favorito" otherwise.
 */
object FavoriteManager {
    const val USE_CUSTOM_ICONS = false

    fun applyFavoriteStyle(button: TextView, isFavorite: Boolean) {
        button.text = if (isFavorite) "Quitar" else "Favorito"
    }
}
