/*
 * Snapshot of the channel screen held as data, so each change is made with copy and equal
 * snapshots compare equal.
 */
package app.livetv

import com.branodor.features.live_tv.data.model.ChannelFilterModel

data class ChannelsListState(
    val seccion: String?,
    val categorias: List<ChannelModel>,
    val channels: List<ChannelModel>,
    val filter: ChannelFilterModel,
    val isLoading: Boolean,
    val error: String?,
    val esFavoritos: Boolean,
)
