/*
 * Wraps one playlist model as a single row of a list.
 */
package app.music.ui

import com.branodor.features.music.data.model.PlaylistModel

data class PlaylistRow(val model: PlaylistModel) : ListItem2() {
    override fun toString(): String = "Playlist(model=$model)"
}
