/*
 * Renders one channel cell of a lazy grid. invoke takes the channel at the grid index from the
 * captured list and draws a MediaCard with it. Clicking the card passes that same channel to
 * onCanalPlay.
 */
package com.branodor.app.biblioteca

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import app.ui.util.AppUiUtils
import com.branodor.features.live_tv.data.model.ChannelModel

/** Grid cell for a TV channel; clicking it starts playback. */
internal class ChannelItemContent(
    private val items: List<ChannelModel>,
    private val onCanalPlay: (ChannelModel) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        // The index must be within items, so the grid's item count has to match this list.
        val canal = items[index]
        // A null numero gives a null subtitle, and numero 7 gives "Canal 7".
        MediaCard(
            imageUrl = canal.imagenLista(),
            fallbackIcon = AppUiUtils.getLiveTvIcon(),
            title = canal.nombre,
            subtitle = canal.numero?.let { "Canal $it" },
            showFavicon = true,
            onClick = { onCanalPlay(canal) },
        )
    }
}
