/*
 * Keeps movie list payloads in a SnapshotCache with its own preferences name, one entry per
 * profile under a key built from a fixed prefix plus the profile id. Saving and both read paths,
 * leerFresco and leerCualquierEdad, share that key scheme, and each read also checks the stored
 * perfilId.
 */
package com.branodor.features.movies.data.local

import android.content.Context
import com.squareup.moshi.Moshi
import com.branodor.core.network.cache.SnapshotCache
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class MoviesListLocalCache @Inject constructor(
    @ApplicationContext context: Context,
    moshi: Moshi
) : SnapshotCache<MoviesListCachePayload>(context, moshi, PREFS_NAME, MoviesListCachePayload::class.java) {
    /**
     * For perfilId "42" this gives "payload_42".
     */
    private fun keyFor(perfilId: String): String = "$KEY_PAYLOAD_PREFIX$perfilId"

    // Only accept cached payloads that belong to the requested profile.
    suspend fun loadFresh(perfilId: String): MoviesListCachePayload? =
        leerFresco(keyFor(perfilId)) { it.perfilId == perfilId }

    suspend fun loadAnyAge(perfilId: String): MoviesListCachePayload? =
        leerCualquierEdad(keyFor(perfilId)) { it.perfilId == perfilId }

    /**
     * The key comes from the payload's own perfilId, so a later load for that same profile reads
     * this entry.
     */
    suspend fun save(payload: MoviesListCachePayload) {
        guardar(keyFor(payload.perfilId), payload)
    }

    private companion object {
        const val PREFS_NAME = "movies_list_cache"
        const val KEY_PAYLOAD_PREFIX = "payload_"
    }
}
