/*
 * Wraps one artist model as a list row, with porEscuchas false by default.
 */
package app.music.ui

import com.branodor.features.music.data.model.ArtistModel

data class ArtistRow(val model: ArtistModel, val porEscuchas: Boolean = false) : ListItem2() {
    override fun toString(): String = "Artist(model=$model, porEscuchas=$porEscuchas)"
}
