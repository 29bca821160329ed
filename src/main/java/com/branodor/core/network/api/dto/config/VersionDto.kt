/*
 * Describes an available app version. version_code, version_name and apk_url must be present in
 * JSON, while an absent notas takes its declared default.
 */
package com.branodor.core.network.api.dto.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VersionDto(
    @Json(name = "version_code") val versionCode: Int,
    @Json(name = "version_name") val versionName: String,
    @Json(name = "apk_url") val apkUrl: String,
    @Json(name = "notas") val notas: String = ""
)
