package com.branodor.features.home.data.local

import com.branodor.core.network.cache.CacheSnapshot
import com.branodor.features.home.data.model.ContinueWatchingModel
import com.branodor.features.home.data.model.HomeItemModel
import com.branodor.features.home.data.model.SeccionInicioModel

/**
 * Subconjunto cacheable del Home: hero, secciones y continue watching de un perfil.
 */
data class HomeCachePayload(
    override val savedAt: Long,
    val perfilId: String,
    val heroItems: List<HomeItemModel>,
    val secciones: List<SeccionInicioModel>,
    val continueWatching: List<ContinueWatchingModel>
) : CacheSnapshot
