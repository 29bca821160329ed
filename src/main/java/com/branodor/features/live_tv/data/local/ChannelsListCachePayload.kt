package com.branodor.features.live_tv.data.local

import com.branodor.core.network.cache.CacheSnapshot
import com.branodor.features.live_tv.data.model.ChannelModel

/**
 * Snapshot persisted for the Live TV channels list screen.
 * One payload per (perfilId, seccion).
 */
data class ChannelsListCachePayload(
    override val savedAt: Long,
    val perfilId: String,
    val seccion: String,
    val channels: List<ChannelModel>,
) : CacheSnapshot
