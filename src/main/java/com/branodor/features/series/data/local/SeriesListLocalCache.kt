package com.branodor.features.series.data.local

import com.squareup.moshi.Moshi
import com.branodor.core.network.cache.SnapshotCache
import dagger.hilt.android.qualifiers.ApplicationContext
import android.content.Context
import javax.inject.Inject

/**
 * Caché local de la pantalla de series, por perfil, vía SnapshotCache: loadFresh devuelve solo lo
 * guardado que sigue vigente y loadAnyAge lo último guardado sin importar su edad.
 */
class SeriesListLocalCache @Inject constructor(
    @ApplicationContext context: Context,
    moshi: Moshi,
) : SnapshotCache<SeriesListCachePayload>(context, moshi, PREFS_NAME, SeriesListCachePayload::class.java) {

    /**
     * One key per profile inside the series_list_cache prefs, e.g. perfilId "42" gives
     * "payload_42".
     */
    private fun keyFor(perfilId: String) = "$KEY_PAYLOAD_PREFIX$perfilId"

    /**
     * The predicate rejects a stored payload whose perfilId differs from the requested one.
     */
    suspend fun loadFresh(perfilId: String) = leerFresco(keyFor(perfilId)) { it.perfilId == perfilId }

    /**
     * Same profile check as loadFresh, but returns the snapshot whatever its age.
     */
    suspend fun loadAnyAge(perfilId: String) = leerCualquierEdad(keyFor(perfilId)) { it.perfilId == perfilId }

    suspend fun save(payload: SeriesListCachePayload) {
        // Distinct perfilIds give distinct keys, so saving one profile never overwrites another's.
        guardar(keyFor(payload.perfilId), payload)
    }

    private companion object {
        const val PREFS_NAME = "series_list_cache"
        const val KEY_PAYLOAD_PREFIX = "payload_"
    }
}
