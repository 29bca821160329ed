/*
 * Wraps the accounts array, and a missing accounts key yields an empty list.
 */
package com.branodor.core.network.api.dto.admin

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class DgoAccountsResponseDto(
    @Json(name = "accounts") val accounts: List<DgoAccountDto> = emptyList(),
)
