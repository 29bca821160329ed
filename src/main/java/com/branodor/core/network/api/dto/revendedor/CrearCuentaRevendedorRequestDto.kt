/*
 * Request body serialized with Moshi that carries username, password and plan as required strings,
 * plus celular and email as optional strings defaulting to null.
 */
package com.branodor.core.network.api.dto.revendedor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CrearCuentaRevendedorRequestDto(
    @Json(name = "username") val username: String,
    @Json(name = "password") val password: String,
    @Json(name = "plan")     val plan:     String,
    @Json(name = "celular")  val celular: String? = null,
    @Json(name = "email")    val email:   String? = null,
)
