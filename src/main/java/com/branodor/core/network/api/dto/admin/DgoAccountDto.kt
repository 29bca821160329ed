/*
 * Holds one account record read from JSON. id is required, while every other property defaults to
 * null or an empty channel list, so a payload carrying only id still builds an instance.
 */
package com.branodor.core.network.api.dto.admin

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class DgoAccountDto(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String? = null,
    @Json(name = "email") val email: String? = null,
    @Json(name = "bearerToken") val bearerToken: String? = null,
    @Json(name = "authorizedChannels") val authorizedChannels: List<String> = emptyList(),
    @Json(name = "enabledChannels") val enabledChannels: List<String> = emptyList(),
    @Json(name = "lastRefreshAt") val lastRefreshAt: String? = null,
    @Json(name = "lastRefreshOk") val lastRefreshOk: Boolean? = null,
    @Json(name = "lastRefreshError") val lastRefreshError: String? = null,
)
