package com.branodor.features.music.data.local

import android.content.Context
import com.squareup.moshi.Moshi
import com.branodor.core.network.cache.SnapshotCache
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Caché local del catálogo de música (explorar), por perfil.
 *
 * La base vive en [SnapshotCache]. Aquí solo la clave por perfil y el
 * predicado de coincidencia.
 */
@Singleton
class ZennoTecLocalCache @Inject constructor(
    @ApplicationContext context: Context,
    moshi: Moshi
) : SnapshotCache<ZennoTecCachePayload>(context, moshi, PREFS_NAME, ZennoTecCachePayload::class.java) {

    /**
     * One entry per profile. For example, perfilId "abc" is stored under "payload_abc".
     */
    private fun keyFor(perfilId: String) = KEY_PAYLOAD_PREFIX + perfilId

    /**
     * The predicate discards a stored payload whose perfilId differs from the one requested.
     */
    suspend fun loadFresh(perfilId: String): ZennoTecCachePayload? =
        leerFresco(keyFor(perfilId)) { it.perfilId == perfilId }

    /** Versión sin límite de edad. */
    suspend fun loadAnyAge(perfilId: String): ZennoTecCachePayload? =
        leerCualquierEdad(keyFor(perfilId)) { it.perfilId == perfilId }

    suspend fun save(payload: ZennoTecCachePayload) {
        // The key comes from payload.perfilId, so loads for that profile read this entry.
        guardar(keyFor(payload.perfilId), payload)
    }

    private companion object {
        const val PREFS_NAME = "music_browse_cache"
        const val KEY_PAYLOAD_PREFIX = "payload_"
    }
}
