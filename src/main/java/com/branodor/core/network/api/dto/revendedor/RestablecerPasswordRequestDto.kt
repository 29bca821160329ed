/*
 * Carries the new password as a required, non-null string under the JSON key password.
 */
package com.branodor.core.network.api.dto.revendedor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RestablecerPasswordRequestDto(
    @Json(name = "password") val password: String,
)
