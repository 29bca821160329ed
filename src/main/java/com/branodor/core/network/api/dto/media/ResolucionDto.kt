/*
 * Holds one resolution entry read from JSON: a required label and stream URL, plus optional size,
 * codec, bitrate and etag values that default to null when absent.
 */
package com.branodor.core.network.api.dto.media

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResolucionDto(
    @Json(name = "etiqueta")
    val etiqueta: String,
    @Json(name = "ancho")
    val ancho: Int? = null,
    @Json(name = "alto")
    val alto: Int? = null,
    @Json(name = "tamano_bytes")
    val tamanoBytes: Long? = null,
    @Json(name = "codec_video")
    val codecVideo: String? = null,
    @Json(name = "bitrate")
    val bitrate: Int? = null,
    @Json(name = "stream_url")
    val streamUrl: String,
    @Json(name = "etag")
    val etag: String? = null,
)
