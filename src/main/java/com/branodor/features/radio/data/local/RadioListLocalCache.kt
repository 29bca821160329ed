package com.branodor.features.radio.data.local

import android.content.Context
import com.squareup.moshi.Moshi
import com.branodor.core.network.cache.SnapshotCache
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Cache local de la lista de estaciones de radio por perfil.
 *
 * Aísla por perfil mediante clave `payload_<perfilId>`; las lecturas descartan
 * payloads cuyo `perfilId` no coincide.
 */
class RadioListLocalCache @Inject constructor(
    @ApplicationContext context: Context,
    moshi: Moshi
) : SnapshotCache<RadioListCachePayload>(
    context = context,
    moshi = moshi,
    prefsName = PREFS_NAME,
    snapshotClass = RadioListCachePayload::class.java
) {

    /**
     * Profile "abc" is stored under "payload_abc".
     */
    private fun keyFor(perfilId: String) = KEY_PAYLOAD_PREFIX + perfilId

    /**
     * Rejects a stored payload whose perfilId differs from the requested one, even under its key.
     */
    suspend fun loadFresh(perfilId: String): RadioListCachePayload? =
        leerFresco(keyFor(perfilId)) { it.perfilId == perfilId }

    suspend fun loadAnyAge(perfilId: String): RadioListCachePayload? =
        leerCualquierEdad(keyFor(perfilId)) { it.perfilId == perfilId }

    suspend fun save(payload: RadioListCachePayload) {
        // Keyed by the payload's own perfilId, so loads for that id find it.
        guardar(keyFor(payload.perfilId), payload)
    }

    private companion object {
        const val PREFS_NAME = "radio_list_cache"
        const val KEY_PAYLOAD_PREFIX = "payload_"
    }
}
