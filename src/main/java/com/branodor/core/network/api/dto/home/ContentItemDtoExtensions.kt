/*
 * Picks the first non-null poster field and passes it to toAbsoluteUrl.
 */
package com.branodor.core.network.api.dto.home

import com.branodor.core.network.toAbsoluteUrl

fun ContentItemDto.resolvePosterUrl(): String? =
    (this.posterUrl ?: this.poster ?: this.imagen).toAbsoluteUrl()
