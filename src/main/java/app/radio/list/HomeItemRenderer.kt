package app.radio.list

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.home.ui.homeItemCard
import app.home.ui2.ItemClickAction
import com.branodor.features.home.data.model.HomeItemModel

/**
 * ListItemRenderer's home-item branch (its kind 7 and up), split out: ListItemRenderer's other
 * branches (stations, series, artists, playlists, downloads) need screens that are out of the build.
 * The item at the index as a home card with its progress; a click opens it as a movie or a series.
 */
fun HomeItemRenderer(
    items: List<HomeItemModel>,
    progressById: Map<String, Float>,
    onMovieClick: (String) -> Unit,
    onSeriesClick: (String) -> Unit,
    @Suppress("UNUSED_PARAMETER") branch: Int,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val item = items[index]
    val onClick = remember(item, onMovieClick, onSeriesClick) { ItemClickAction(item, onMovieClick, onSeriesClick, 0) }
    homeItemCard(item, onClick, null, progressById[item.id])
}
