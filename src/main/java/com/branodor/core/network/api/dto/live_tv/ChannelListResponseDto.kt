/*
 * Wraps the channel list found under the JSON "data" key; null when absent.
 */
package com.branodor.core.network.api.dto.live_tv

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChannelListResponseDto(
    @Json(name = "data")
    val canales: List<ChannelDto>? = null,
)
