/*
 * Holds a JSON reply with a required success flag and optional error and code strings, both null
 * by default.
 */
package com.branodor.core.network.api.dto.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GenericResponseDto(
    @param:Json(name = "success") val success: Boolean,
    @param:Json(name = "error") val error: String? = null,
    @param:Json(name = "code") val code: String? = null,
)
