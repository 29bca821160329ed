/*
 * Holds one music genre from the API; both fields are nullable and default to null.
 */
package com.branodor.core.network.api.dto.music

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MusicGenreDto(
    @Json(name = "id")
    val id: String? = null,

    @Json(name = "nombre")
    val nombre: String? = null
)
