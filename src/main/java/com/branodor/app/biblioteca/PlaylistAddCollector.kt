/*
 * Shows a short toast naming the playlist whenever a playlist add event reports a song was added.
 */
package com.branodor.app.biblioteca

import android.widget.Toast
import kotlinx.coroutines.flow.FlowCollector
import app.playlist.addto.AddedToPlaylist
import playlist.PlaylistAddEvent

internal class PlaylistAddCollector(private val fragment: TvBibliotecaFragment) : FlowCollector<PlaylistAddEvent> {
    override suspend fun emit(event: PlaylistAddEvent) {
        // Only AddedToPlaylist is handled; any other event type matches no branch and shows
        // nothing.
        when (event) {
            is AddedToPlaylist ->
                Toast.makeText(
                    fragment.requireContext(),
                    "Agregado a «${event.playlistName}»",
                    Toast.LENGTH_SHORT,
                ).show()
        }
    }
}
