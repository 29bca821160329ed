/*
 * Holds a list of artist models together as one list row.
 */
package app.music.ui

import com.branodor.features.music.data.model.ArtistModel

data class RecentArtistsRow(val artistas: List<ArtistModel>) : ListItem2() {
    override fun toString(): String = "FilaEscuchados(artistas=$artistas)"
}
