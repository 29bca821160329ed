/*
 * Carries one integer under the JSON key soles, with no default.
 */
package com.branodor.core.network.api.dto.recompensas

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SolesRequestDto(
    @Json(name = "soles") val soles: Int
)
