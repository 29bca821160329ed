/*
 * Three JSON string fields, each with a default value in the constructor, so an object missing
 * some keys still yields a complete config.
 */
package com.branodor.core.network.api.dto.recompensas

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class YapeConfigDto(
    @Json(name = "numero")
    public val numero: String = "",
    @Json(name = "titular")
    public val titular: String = "",
    @Json(name = "whatsapp")
    public val whatsapp: String = "",
)
