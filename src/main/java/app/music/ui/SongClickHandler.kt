/*
 * Handles a song tap for ArtistFragment. Case 0 plays the song along with the artist's full
 * current song list, and any other case opens the song options dialog with the player view model
 * and an ActionDispatcher(29) bound to that song.
 */
package app.music.ui

import app.artist.ArtistDetailState
import app.playlist.addto.PlaylistDetailViewModel2
import app.tv.ui.ActionDispatcher
import com.branodor.features.music.data.model.SongModel

class SongClickHandler(val owner: ArtistFragment, val caseIndex: Int) : (SongModel) -> Unit {
    override fun invoke(model: SongModel) { when (caseIndex) { 0 -> owner.songsViewModel.playSong(model, (owner.artistViewModel.uiState.value as ArtistDetailState).songs)
            else -> MenuData.showSongOptionsDialog(owner, model, owner.playerViewModelLazy.value as PlaylistDetailViewModel2, ActionDispatcher(29, owner, model)) } } }
