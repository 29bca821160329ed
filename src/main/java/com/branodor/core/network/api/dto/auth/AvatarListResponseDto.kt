/*
 * Holds the avatar list response: a required success flag, plus an optional list of avatar strings
 * and an optional total count.
 */
package com.branodor.core.network.api.dto.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AvatarListResponseDto(
    @Json(name = "success")
    val success: Boolean,
    @Json(name = "avatares")
    val avatares: List<String>? = null,
    @Json(name = "total")
    val total: Int? = null,
)
