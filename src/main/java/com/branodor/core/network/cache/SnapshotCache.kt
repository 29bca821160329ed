package com.branodor.core.network.cache

import android.content.Context
import android.content.SharedPreferences
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Cache de snapshots JSON montado sobre un SharedPreferences propio (un fichero por cache).
abstract class SnapshotCache<T : CacheSnapshot>(
    private val context: Context,
    moshi: Moshi,
    internal val prefsName: String,
    snapshotClass: Class<T>,
) : ClearableCache {
    protected companion object {
        // Tope de snapshots por cache: al superarlo se borran los más viejos (por savedAt),
        // salvo el recién guardado.
        const val MAX_SNAPSHOTS = 8

        // TTL por defecto del snapshot fresco: 1 día. Pasado ese tiempo leerFresco() devuelve
        // null; leerCualquierEdad() ignora el TTL.
        const val TTL_POR_DEFECTO_MS = 24L * 60L * 60L * 1000L
    }

    private val ttlMs: Long = TTL_POR_DEFECTO_MS

    // El SharedPreferences se abre en el primer acceso, no en el constructor.
    val prefs: SharedPreferences by lazy {
        context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
    }

    internal val adapter: JsonAdapter<T> = moshi.adapter(snapshotClass)

    // Deja como mucho MAX_SNAPSHOTS entradas; las ilegibles cuentan como las más viejas.
    private fun podarSobrantes(claveActual: String) {
        // Every key in this prefs file counts as a snapshot, so the file must hold nothing else.
        val claves = prefs.all.keys
        if (claves.size > MAX_SNAPSHOTS) {
            val edades = claves.mapNotNull { clave ->
                prefs.getString(clave, null)?.let { json ->
                    val savedAt = try {
                        adapter.fromJson(json)?.savedAt
                    } catch (e: Exception) {
                        null
                    }
                    // Entries that are unreadable or have no savedAt get age 0, so they sort last
                    // and are pruned first.
                    clave to (savedAt ?: 0L)
                }
            }
            val sobrantes = edades
                .sortedByDescending { it.second }
                .drop(MAX_SNAPSHOTS)
                .map { it.first }
                .filter { it != claveActual }
            if (sobrantes.isNotEmpty()) {
                val editor = prefs.edit()
                for (clave in sobrantes) {
                    editor.remove(clave)
                }
                editor.apply()
            }
        }
    }

    override fun clear() {
        prefs.edit().clear().apply()
    }

    suspend fun guardar(clave: String, snapshot: T) {
        withContext(Dispatchers.IO) {
            prefs.edit().putString(clave, adapter.toJson(snapshot)).apply()
            // Pruning runs after the put so the new entry is counted, since apply() updates the
            // in-memory map before the disk write.
            podarSobrantes(clave)
        }
    }

    suspend fun leerCualquierEdad(clave: String, esValido: (T) -> Boolean): T? =
        withContext(Dispatchers.IO) {
            val json = prefs.getString(clave, null) ?: return@withContext null
            val snapshot = try {
                adapter.fromJson(json)
            } catch (e: Exception) {
                // Corrupt JSON reads as a miss, but the entry stays stored until pruning or
                // clear() removes it.
                null
            }
            snapshot?.takeIf(esValido)
        }

    suspend fun leerFresco(clave: String, esValido: (T) -> Boolean): T? {
        val snapshot = leerCualquierEdad(clave, esValido)
        // A savedAt later than the current clock gives a negative age, so that snapshot still
        // counts as fresh.
        if (snapshot != null && System.currentTimeMillis() - snapshot.savedAt < ttlMs) {
            return snapshot
        }
        return null
    }
}
