/*
 * Top-level reply holding a success flag and the list of Top10ItemDto entries; either is null when
 * its key is absent.
 */
package com.branodor.core.network.api.dto.home

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Top10ResponseDto(
    @Json(name = "success") val success: Boolean? = null,
    @Json(name = "items") val items: List<Top10ItemDto>? = null
)
