/*
 * Wraps the favorites list returned by the API; an absent favoritos key leaves it null.
 */
package com.branodor.core.network.api.dto.music

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MusicFavoritesResponseDto(
    @Json(name = "favoritos")
    val favoritos: List<MusicFavoriteItemDto>? = null
)
