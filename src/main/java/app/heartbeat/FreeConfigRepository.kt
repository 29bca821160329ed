/*
 * Keeps the free-tier configuration in shared preferences and publishes it as a StateFlow.
 * loadState rebuilds a FreeAccessState from the stored keys. setAcceso and refreshConfig both
 * write preferences first and then republish through loadState, so the preferences stay the source
 * of truth. refreshConfig fetches the configuration from the backend, rewrites every key, and
 * clears the offline cache when the account drops from premium to free. refreshInBackground runs
 * that refresh on an IO scope owned by the repository.
 */
package app.heartbeat

import android.util.Log
import app.session.SessionPrefs
import com.branodor.core.network.api.ApiService
import com.branodor.core.network.cache.OfflineCacheManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

// Configuración del acceso free: se guarda en las mismas prefs que SessionPrefs usa
// para "acceso" y se expone como estado observable.
class FreeConfigRepository(
    private val api: ApiService,
    private val tokenManager: SessionPrefs,
    private val offlineCacheManager: OfflineCacheManager
) {
    /**
     * SupervisorJob keeps one failed launch from cancelling later background refreshes.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Seeded from preferences at construction, so observers see the last stored configuration
     * before any network call.
     */
    private val stateFlow = MutableStateFlow(loadState())
    val observableState: StateFlow<FreeAccessState> = stateFlow.asStateFlow()

    /**
     * Stamped before the request, so failed or empty responses still update it.
     */
    @Volatile var lastFetchMillis: Long = 0L
        private set

    fun getState(): FreeAccessState = stateFlow.value

    fun loadState(): FreeAccessState {
        val prefs = tokenManager.getPreferences()
        // A missing "acceso" key counts as premium, so nothing is locked before the first refresh.
        val acceso = prefs.getString("acceso", "premium") ?: "premium"
        return FreeAccessState(
            esPremium = acceso == "premium",
            tvModo = prefs.getString("free_tv_modo", "seleccionados") ?: "seleccionados",
            radioLibre = prefs.getBoolean("free_radio", false),
            peliculasLibre = prefs.getBoolean("free_peliculas", false),
            seriesLibre = prefs.getBoolean("free_series", false),
            offlineLibre = prefs.getBoolean("free_offline", false),
            whatsapp = prefs.getString("free_whatsapp", "") ?: "",
            precioDesde = prefs.getFloat("free_precio_desde", 0f),
            pelisFree = prefs.getStringSet("free_pelis_ids", emptySet()) ?: emptySet(),
            temporadasPremium = prefs.getStringSet("temporadas_premium_ids", emptySet()) ?: emptySet(),
            // Formato "serieId:numero:episodiosGratis".
            temporadasCorte = (prefs.getStringSet("temporadas_corte", emptySet()) ?: emptySet()).mapNotNull { entry ->
                val parts = entry.split(":")
                // For example, "abc:2:5" becomes "abc:2" to 5. Entries like "abc:2:0", "abc:2" or
                // one with a non-numeric count are dropped.
                val eps = parts.getOrNull(2)?.toIntOrNull()
                if (parts.size >= 3 && eps != null && eps > 0) {
                    "${parts[0]}:${parts[1]}" to eps
                } else null
            }.toMap()
        )
    }

    fun setAcceso(acceso: String?) {
        // Null or blank values are ignored, which leaves both the stored access and the state
        // unchanged.
        if (acceso.isNullOrBlank()) return
        tokenManager.getPreferences().edit().putString("acceso", acceso).apply()
        stateFlow.value = loadState()
    }

    /**
     * Called by the video player when a stream is refused with 403 PREMIUM_REQUERIDO: the backend
     * has said this account isn't premium, so the gate locks (the stored access becomes "free", as a
     * refresh writes it) and everything it guards reads locked. Written from that caller.
     */
    fun showLock() = setAcceso("free")

    // Solo pide al backend si hay sesión; silencioso ante errores.
    suspend fun refreshConfig() {
        // Without a token nothing is fetched, and lastFetchMillis is not touched.
        if (tokenManager.getToken() == null) return
        lastFetchMillis = System.currentTimeMillis()
        // A network error, a null body or null data returns before any preference is written, so
        // the previous configuration stays.
        val response = runCatching { api.getFreeConfig() }.onFailure { return }.getOrNull()?.data ?: return
        val previousEsPremium = stateFlow.value.esPremium
        // A null acceso from the backend is treated as premium, matching the loadState default.
        val nuevoEsPremium = (response.acceso ?: "premium") == "premium"
        val config = response.config
        val titulos = response.titulos
        tokenManager.getPreferences().edit()
            .putString("acceso", if (nuevoEsPremium) "premium" else "free")
            .apply()
        // When config or titulos is absent, every free flag is reset to false and the lists to
        // empty, so a partial response clears earlier permissions.
        tokenManager.getPreferences().edit()
            .putString("free_tv_modo", config?.tvModo ?: "seleccionados")
            .putBoolean("free_radio", config?.radioLibre ?: false)
            .putBoolean("free_peliculas", config?.peliculasLibre ?: false)
            .putBoolean("free_series", config?.seriesLibre ?: false)
            .putBoolean("free_offline", config?.offlineLibre ?: false)
            .putString("free_whatsapp", response.whatsapp ?: "")
            .putFloat("free_precio_desde", response.precioDesde?.toFloat() ?: 0f)
            .putStringSet("free_pelis_ids", (titulos?.peliculas ?: emptyList()).toSet())
            .putStringSet("temporadas_premium_ids", (titulos?.temporadasPremium ?: emptyList()).mapNotNull { tp ->
                val serieId = tp.serieId
                val numero = tp.numero
                // Keys use the same "serieId:season" form that isSeasonPremium builds. Entries
                // missing either part are skipped.
                if (serieId != null && numero != null) "${serieId}:${numero.toInt()}" else null
            }.toSet())
            .putStringSet("temporadas_corte", (titulos?.temporadasCorte ?: emptyList()).mapNotNull { tc ->
                val serieId = tc.serieId
                val numero = tc.numero?.toInt() ?: return@mapNotNull null
                // The free-episode count is stored as the third part, which loadState splits back
                // into the cutoff map.
                if (serieId != null && tc.episodiosGratis > 0) "$serieId:$numero:${tc.episodiosGratis}" else null
            }.toSet())
            .apply()
        // Republished only after both edits, so the new state reflects every key written by this
        // refresh.
        stateFlow.value = loadState()
        // previousEsPremium was read before the state was replaced. Only a premium-to-free
        // transition clears the cache; upgrades and free-to-free refreshes keep it.
        if (previousEsPremium && !nuevoEsPremium) {
            // Bajó de premium a free: limpiar caché offline-first.
            Log.i("PremiumGate", "acceso bajó a free — limpiando cachés offline-first")
            offlineCacheManager.clearAll()
        }
    }

    // Dispara el refresco en segundo plano.
    fun refreshInBackground() {
        // Returns at once; the refresh runs on the repository's IO scope.
        scope.launch { refreshConfig() }
    }
}
