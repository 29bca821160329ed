package app.ui.helpers

import com.branodor.core.network.api.ApiService
import com.branodor.core.network.api.dto.live_tv.ChannelListResponseDto

/**
 * The live TV channels, optionally of one category and one section (e.g. "envivo").
 */
suspend fun fetchTvChannels(api: ApiService, categoria: String?, seccion: String?): ChannelListResponseDto =
    api.getTvCanales(seccion = seccion, categoria = categoria)
