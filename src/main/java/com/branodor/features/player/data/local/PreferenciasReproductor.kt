/*
 * Stores one auto-continue flag per profile in a private SharedPreferences file, building each key
 * by appending the profile id to a fixed prefix.
 */
package com.branodor.features.player.data.local

import android.content.Context
import android.content.SharedPreferences
import dagger.hilt.android.qualifiers.ApplicationContext

/**
 * Persiste la preferencia "auto-continuar" del reproductor por perfil.
 */
class PreferenciasReproductor(
    @ApplicationContext private val context: Context
) {
    /**
     * Opened lazily, so the file is first read on the first get or set.
     */
    private val prefs: SharedPreferences by lazy {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }

    /**
     * Example: profile id "p1" gives key "auto_continuar_p1".
     */
    private fun clave(perfilId: String) = KEY_AUTO_CONTINUAR + perfilId

    /**
     * Profiles that were never set read as false.
     */
    fun autoContinuar(perfilId: String): Boolean =
        prefs.getBoolean(clave(perfilId), false)

    fun setAutoContinuar(perfilId: String, activo: Boolean) {
        // apply() writes to disk asynchronously, but a read right after it already sees the new
        // value.
        prefs.edit().putBoolean(clave(perfilId), activo).apply()
    }

    private companion object {
        const val PREFS_NAME = "branodor_player_prefs"
        const val KEY_AUTO_CONTINUAR = "auto_continuar_"
    }
}
