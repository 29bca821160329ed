package com.branodor.core.network

/**
 * The server gives image paths either whole or relative to its own host; this makes them whole.
 * Blank paths give null.
 */
fun String?.toAbsoluteUrl(): String? = when {
    isNullOrBlank() -> null
    startsWith("http://") || startsWith("https://") -> this
    else -> "https://service.example/" + trimStart('/')
}
