package app.livetv.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.branodor.features.live_tv.data.model.ChannelModel

/** Cierra el selector y entrega el índice elegido. */
fun closeAndSelect(
    expanded: MutableState<Boolean>,
    onSelected: (Int) -> Unit
): (Int) -> Unit = { index ->
    expanded.value = false
    onSelected(index)
}

/** Contenido de la LazyColumn: un elemento por canal de [ChannelsState.channels]. */
fun channelColumnContent(
    state: State<ChannelsState>,
    onChannelClick: (ChannelModel) -> Unit
): LazyListScope.() -> Unit = {
    val channels = state.value.channels
    items(channels, key = { it.id }) { channel ->
        ChannelListItem(channel, onChannelClick)
    }
}

/** Contenido de la LazyRow: un elemento por cada entrada de [ChannelsState.rowItems]. */
fun channelRowContent(
    state: State<ChannelsState>,
    onChannelClick: (ChannelModel) -> Unit
): LazyListScope.() -> Unit = {
    val rowItems = state.value.rowItems
    items(rowItems, key = { it.id }) { channel ->
        ChannelCard(channel, onChannelClick)
    }
}
