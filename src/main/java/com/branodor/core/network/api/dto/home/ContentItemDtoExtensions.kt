package com.branodor.core.network.api.dto.home

import app.ui.ComposeHelpers

/**
 * Takes the first non-null of posterUrl, poster, imagen; an empty string still wins.
 */
fun ContentItemDto.resolvePosterUrl(): String? =
    ComposeHelpers.toAbsoluteUrl(this.posterUrl ?: this.poster ?: this.imagen)
