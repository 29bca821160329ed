/*
 * Request body holding two required strings, sent as JSON keys tipo and item_id.
 */
package com.branodor.core.network.api.dto.music

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddMusicFavoriteRequestDto(
    @Json(name = "tipo") val tipo: String,
    @Json(name = "item_id") val itemId: String,
)
