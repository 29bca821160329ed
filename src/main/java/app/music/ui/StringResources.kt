package app.music.ui

/**
 * Written from its caller (ArtistFragment's sidebar): the fixed texts of the artist page. The
 * values are the ones the page's other texts and comments give ("Reproducir todo", "Aleatorio",
 * the "ARTISTA" badge, "canción"/"canciones").
 */
object StringResources {
    const val ARTIST_BADGE_LOWER = "Artista"
    const val ARTIST_BADGE_UPPER = "ARTISTA"
    const val CANCION_SINGULAR = "canción"
    const val CANCION_PLURAL = "canciones"
    const val PLAY_ALL = "Reproducir todo"
    const val SHUFFLE = "Aleatorio"
}
