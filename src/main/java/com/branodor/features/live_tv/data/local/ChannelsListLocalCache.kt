/*
 * Reads and writes channel list snapshots through the SnapshotCache base class, with one key per
 * profile and section. Every read also checks the stored payload's own perfilId and seccion.
 */
package com.branodor.features.live_tv.data.local

import android.content.Context
import com.squareup.moshi.Moshi
import com.branodor.core.network.cache.SnapshotCache
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Offline cache for the Live TV channels list, keyed by profile + section.
 * The stored schema lives in [ChannelsListCachePayload].
 */
class ChannelsListLocalCache @Inject constructor(
    @ApplicationContext context: Context,
    moshi: Moshi,
) : SnapshotCache<ChannelsListCachePayload>(
    context = context,
    moshi = moshi,
    prefsName = PREFS_NAME,
    snapshotClass = ChannelsListCachePayload::class.java,
) {
    /**
     * Key collisions make this check needed: perfilId "a_b" with seccion "c" and perfilId "a" with
     * seccion "b_c" both give the key "payload_a_b_c".
     */
    private fun esDe(p: ChannelsListCachePayload, perfilId: String, seccion: String) =
        p.perfilId == perfilId && p.seccion == seccion

    private fun keyFor(perfilId: String, seccion: String) = "payload_${perfilId}_$seccion"

    suspend fun loadFresh(perfilId: String, seccion: String): ChannelsListCachePayload? = leerFresco(
        clave = keyFor(perfilId, seccion),
        esValido = { esDe(it, perfilId, seccion) },
    )

    /** Any cached payload for this profile+section regardless of age. */
    suspend fun loadAnyAge(perfilId: String, seccion: String): ChannelsListCachePayload? = leerCualquierEdad(
        clave = keyFor(perfilId, seccion),
        esValido = { esDe(it, perfilId, seccion) },
    )

    /**
     * The key comes from the payload's own fields, so it matches the key that loadFresh and
     * loadAnyAge build for the same profile and section.
     */
    suspend fun save(payload: ChannelsListCachePayload) {
        guardar(keyFor(payload.perfilId, payload.seccion), payload)
    }

    private companion object {
        const val PREFS_NAME = "channels_list_cache"
        const val KEY_PAYLOAD_PREFIX = "payload_"
    }
}
