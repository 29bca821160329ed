/*
 * Request body holding one required Int, sent under the JSON key condiciones_version.
 */
package com.branodor.core.network.api.dto.recompensas

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class UnirseRequestDto(
    @Json(name = "condiciones_version")
    public val condicionesVersion: Int,
)
