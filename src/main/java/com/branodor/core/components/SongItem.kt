package com.branodor.core.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.player2.NowPlayingState
import com.branodor.features.music.data.model.SongModel

/**
 * One song row of the phone library's music list (BibliotecaScreen): its one-based position, title and artist;
 * the song playing is drawn gold, a selected one is marked with a check.
 */
@Composable
fun SongItem(
    item: SongModel,
    index: Int,
    nowPlaying: NowPlayingState,
    seleccionada: Boolean,
    onClick: () -> Unit,
) {
    val actual = nowPlaying.currentSong?.id == item.id && nowPlaying.isPlaying
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(if (seleccionada) "✓" else "${index + 1}", Modifier.width(32.dp), style = MaterialTheme.typography.labelMedium)
        SongTitles(item, actual)
    }
}

/** A song row's title and artist, filling the row's free width; the title of the song [playing] is gold. */
@Composable
fun RowScope.SongTitles(item: SongModel, playing: Boolean) {
    Column(Modifier.weight(1f)) {
        Text(
            item.titulo,
            color = if (playing) Color(0xFFF5C542) else MaterialTheme.colorScheme.onSurface,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
        Text(
            item.artista.orEmpty(),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.bodySmall
        )
    }
}
