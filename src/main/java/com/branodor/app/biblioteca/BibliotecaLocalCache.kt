/*
 * Stores and reads one BibliotecaCachePayload per profile through the SnapshotCache base class, in
 * the store named by PREFS_NAME. save and loadAnyAge both build their key with keyFor, so entries
 * line up by perfilId.
 */
package com.branodor.app.biblioteca

import android.content.Context
import com.branodor.core.network.cache.SnapshotCache
import com.squareup.moshi.Moshi
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class BibliotecaLocalCache @Inject constructor(
    @ApplicationContext context: Context,
    moshi: Moshi
) : SnapshotCache<BibliotecaCachePayload>(
    context,
    moshi,
    PREFS_NAME,
    BibliotecaCachePayload::class.java
) {
    /**
     * Example: perfilId "p7" maps to the key "payload_p7".
     */
    private fun keyFor(perfilId: String): String = "${KEY_PAYLOAD_PREFIX}$perfilId"

    suspend fun save(payload: BibliotecaCachePayload) {
        // The key comes from the payload's own perfilId.
        this.guardar(keyFor(payload.perfilId), payload)
    }

    // Only accepts a stored payload that belongs to the requested profile
    suspend fun loadAnyAge(perfilId: String): BibliotecaCachePayload? {
        return leerCualquierEdad(keyFor(perfilId)) { it.perfilId == perfilId }
    }

    private companion object {
        const val PREFS_NAME = "biblioteca_cache"
        const val KEY_PAYLOAD_PREFIX = "payload_"
    }
}
