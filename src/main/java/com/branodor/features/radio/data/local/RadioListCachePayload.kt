package com.branodor.features.radio.data.local

import com.branodor.core.network.cache.CacheSnapshot
import com.branodor.features.radio.data.model.RadioStationModel

/**
 * Sobre cacheado por [RadioListLocalCache].
 *
 * @property perfilId incluido en el contenido (no solo en la clave de prefs) para
 *           validar match defensivamente en las lecturas.
 */
data class RadioListCachePayload(
    override val savedAt: Long,
    val perfilId: String,
    val stations: List<RadioStationModel>
) : CacheSnapshot
