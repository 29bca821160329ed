/*
 * Keeps one Home snapshot per profile through SnapshotCache, keying each payload by its profile
 * id. save writes under the key built from the payload's own perfilId. Both loaders read that same
 * key and also reject any stored payload whose perfilId differs from the requested one.
 */
package com.branodor.features.home.data.local

import android.content.Context

import com.squareup.moshi.Moshi
import com.branodor.core.network.cache.SnapshotCache

import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Cache local del Home, guardada por perfil. Las lecturas solo devuelven
 * el snapshot si su `perfilId` coincide con el pedido.
 */
class HomeLocalCache @Inject constructor(
    @ApplicationContext context: Context,
    moshi: Moshi
) : SnapshotCache<HomeCachePayload>(
        context = context,
        moshi = moshi,
        prefsName = PREFS_NAME,
        snapshotClass = HomeCachePayload::class.java
    ) {

    suspend fun loadAnyAge(perfilId: String): HomeCachePayload? =
        leerCualquierEdad(keyFor(perfilId)) { it.perfilId == perfilId }

    suspend fun loadFresh(perfilId: String): HomeCachePayload? =
        leerFresco(keyFor(perfilId)) { it.perfilId == perfilId }

    suspend fun save(payload: HomeCachePayload) {
        guardar(keyFor(payload.perfilId), payload)
    }

    /**
     * Profile "42" maps to key "payload_42", so each distinct profile id gets its own entry.
     */
    private fun keyFor(perfilId: String) = "$KEY_PAYLOAD_PREFIX$perfilId"

    private companion object {
        const val PREFS_NAME = "home_cache"
        const val KEY_PAYLOAD_PREFIX = "payload_"
    }
}
