/*
 * Wraps one playlist model as an entry of the sealed list item type.
 */
package app.music.ui

import com.branodor.features.music.data.model.PlaylistModel

data class PlaylistItem(val playlist: PlaylistModel) : SealedListItem() {
    override fun toString(): String = "Playlist(model=$playlist)"
}
