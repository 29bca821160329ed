/*
 * When invoked, passes the chosen song together with the whole canciones list to the player's
 * playSong.
 */
package com.branodor.app.biblioteca

import com.branodor.features.music.data.model.SongModel
import app.player2.PlayerViewModel

internal class FavoritosMusicaPlaySongAction(
    private val player: PlayerViewModel,
    private val song: SongModel,
    private val canciones: List<SongModel>
) : () -> Unit {
    override fun invoke() {
        player.playSong(song, canciones)
    }
}
