/*
 * Holds one saved snapshot of the series screen: the series and genre lists, with the time they
 * were saved.
 */
package com.branodor.features.series.data.local

import com.branodor.core.network.cache.CacheSnapshot
import com.branodor.features.series.data.model.SeriesGenreModel
import com.branodor.features.series.data.model.SeriesModel

/**
 * perfilId is stored inside the payload, so SeriesListLocalCache can reject a snapshot whose
 * profile differs from the one requested.
 */
data class SeriesListCachePayload(
    override val savedAt: Long,
    val perfilId: String,
    val series: List<SeriesModel>,
    val genres: List<SeriesGenreModel>,
) : CacheSnapshot
