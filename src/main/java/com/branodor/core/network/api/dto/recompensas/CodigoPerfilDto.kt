/*
 * Pairs a perfil with a codigo, both required strings under the same JSON key names.
 */
package com.branodor.core.network.api.dto.recompensas

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CodigoPerfilDto(
    @Json(name = "perfil") val perfil: String,
    @Json(name = "codigo") val codigo: String,
)
