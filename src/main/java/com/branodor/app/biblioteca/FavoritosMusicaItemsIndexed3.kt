/*
 * Renders one song row of a lazy list from its index. Outside artist mode, a gold artist header
 * appears whenever the artist differs from the previous entry of `canciones`. In artist mode, a
 * check button is added whose tint shows membership in `marcadas`. Each row then shows `Size` with
 * play and options actions remembered per song, and marks it as current while the player holds
 * that song and is playing.
 */
package com.branodor.app.biblioteca

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.branodor.features.music.data.model.SongModel
import componentes.Size
import app.player2.PlayerViewModel

/**
 * Fila de cada canción en FavoritosMusica: fuera del modo artista, una
 * cabecera con el artista cuando cambia respecto a la canción anterior;
 * en modo artista, un botón para marcar la canción.
 */
class FavoritosMusicaItemsIndexed3(
    private val items: List<SongModel>,
    private val enArtista: Boolean,
    private val canciones: List<SongModel>,
    private val marcadas: Set<String>,
    private val viewModel: BibliotecaViewModel,
    private val player: PlayerViewModel,
    private val state: BibliotecaState,
    private val playerState: State<PlayerState>,
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        val song = items[index]
        if (!enArtista) {
            val artista = song.artista
            // The previous song is read from `canciones` at index - 1, while the current one comes
            // from `items`. At index 0 this yields null, so the first song gets a header unless
            // its own artist is null.
            val anterior = canciones.getOrNull(index - 1)
            // Consecutive songs by the same artist share one header. A null artist after a named
            // one produces a header with empty text.
            if (artista != anterior?.artista) {
                Text(
                    text = artista ?: "",
                    modifier = Modifier.padding(start = 16.dp, top = 14.dp, bottom = 4.dp),
                    color = DORADO,
                    style = MaterialTheme.typography.labelLarge,
                )
            }
        }

        Row(verticalAlignment = Alignment.CenterVertically) {
            if (enArtista) {
                val esFavorito = song.id in marcadas
                val onToggleFavorite = remember(viewModel, song) { ArtistaToggleAction(viewModel, song) }
                IconButton(onClick = onToggleFavorite) {
                    Icon(
                        imageVector = Icons.Filled.CheckCircle,
                        contentDescription = null,
                        tint = if (esFavorito) DORADO else Color.Gray,
                    )
                }
            }

            // Actual: la canción cargada en el reproductor, mientras suena.
            val playing = playerState.value.song
            // Both conditions must hold, a matching id in the player and `playing` true, so a
            // paused current song is not marked.
            val esActual = playing?.id == song.id && playerState.value.playing

            // The keys include `canciones`, so a new song list rebuilds the play action with the
            // new queue.
            val onClick = remember(player, song, canciones) { SongPlayAction(player, song, canciones) }
            val onOptions = remember(state, song, viewModel) { SongOptionsAction(state, viewModel, song) }
            Size(
                song = song,
                actual = esActual,
                onClick = onClick,
                showPlayFilter = true,
                onOptions = onOptions,
                modifier = Modifier.weight(1f),
            )
        }
    }
}
