/*
 * Holds the reply to a refresh request, where any field may be absent from the JSON and then takes
 * its declared default.
 */
package com.branodor.core.network.api.dto.admin

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The adapter's default path depends on these values: ok falls back to false and every other field
 * to null.
 */
@JsonClass(generateAdapter = true)
data class DgoRefreshResponseDto(
    @param:Json(name = "ok") val ok: Boolean = false,
    @param:Json(name = "accountId") val accountId: String? = null,
    @param:Json(name = "bearerEmail") val bearerEmail: String? = null,
    @param:Json(name = "bearerExp") val bearerExp: String? = null,
    @param:Json(name = "authorizedCount") val authorizedCount: Int? = null,
    @param:Json(name = "enabledCount") val enabledCount: Int? = null,
    @param:Json(name = "error") val error: String? = null,
)
