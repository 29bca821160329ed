/*
 * Renders one radio-station cell of a lazy grid. invoke takes the station at the grid index from
 * the captured list and draws a MediaCard with it. Clicking the card passes that same station to
 * onStationPlay.
 */
package com.branodor.app.biblioteca

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import app.ui.util.AppUiUtils
import com.branodor.features.radio.data.model.RadioStationModel

/** Grid cell for a radio station; clicking it starts playback. */
internal class RadioItemContent(
    private val items: List<RadioStationModel>,
    private val onStationPlay: (RadioStationModel) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        // The index must be within items, so the grid's item count has to match this list.
        val est = items[index]
        // No subtitle is given, and logoUrl goes in unchanged as the image URL.
        MediaCard(
            imageUrl = est.logoUrl,
            fallbackIcon = AppUiUtils.getRadioIcon(),
            title = est.nombre,
            showFavicon = true,
            onClick = { onStationPlay(est) },
        )
    }
}
