/*
 * Artist section header item, bound as a non-focusable title row.
 */
package app.music.ui

/**
 * Cabecera de sección de artista.
 */
internal data class ArtistHeaderItem(val artist: String) : ListItem() {
    override fun toString(): String = "Cabecera(artista=$artist)"
}
