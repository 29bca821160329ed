/*
 * Keeps a shared queue of diagnostic events and sends them in batches through apiService, with one
 * request per profile. Producers add to pendingEvents under its lock and schedule flushEvents
 * through flushJob. flushEvents takes up to MAX_BATCH_SIZE events and posts each profile group. If
 * events remain, it schedules itself again after FLUSH_DELAY. Each request carries lazily computed
 * platform, device and version labels and the current network type.
 */
package app.diagnostics

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.SystemClock
import app.network.NetworkMonitor
import app.util.CoroutineRunner
import com.branodor.core.network.api.ApiService
import com.branodor.core.network.api.dto.diagnostico.DiagnosticoRequestDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import saveable.DeviceModelSupplier

/**
 * Acumula los sucesos de diagnóstico de la reproducción y los envía al
 * backend en lotes, agrupados por perfil. También guarda el diario de
 * reproducción que se adjunta a cada suceso.
 */
class DiagnosticsReporter(
    @JvmField val context: Context,
    private val apiService: ApiService,
    internal val connectivityObserver: NetworkMonitor
) {

    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the scope, so later flushes
     * can still launch.
     */
    internal val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    internal val pendingEvents = ArrayList<ProfileInfo>()
    internal val metricsCollector = CoroutineRunner()
    private val platform: String by lazy(VersionLabelSupplier(this, 0))
    private val deviceModel: String by lazy(DeviceModelSupplier(1))
    private val appVersion: String by lazy(VersionLabelSupplier(this, 1))
    internal var flushJob: Job? = null

    // ------ Envío -------------------------------------------------

    suspend fun flushEvents() {
        // Taken once so every event in the batch measures its age against the same instant.
        val now = SystemClock.elapsedRealtime()
        // flushJob is cleared in the same lock that takes the batch. An event added afterwards
        // either schedules its own flush or is picked up by the reschedule below.
        val batch = synchronized(pendingEvents) {
            flushJob = null
            // take copies at most MAX_BATCH_SIZE events from the head, and clearing that subList
            // removes exactly those. With 120 queued, 70 remain.
            val taken = pendingEvents.take(DiagnosticsReporter.MAX_BATCH_SIZE)
            pendingEvents.subList(0, taken.size).clear()
            taken
        }

        // Se separan por perfil y se envía cada grupo.
        batch.groupBy { it.profileId }.forEach { (profileId, events) ->
            runCatching {
                // A failed request only drops that profile's events, which are already removed
                // from the queue. Each event's age is now minus its localId, clamped at 0: logged
                // at 1000 and flushed at 31000 gives 30000.
                val request = DiagnosticoRequestDto(
                    plataforma = platform,
                    aparato = deviceModel,
                    appVersion = appVersion,
                    red = getNetworkType(),
                    perfilId = profileId,
                    sucesos = events
                        .map { it.settings((now - it.localId).coerceAtLeast(0L)) },
                )
                val response = apiService.enviarDiagnostico(request)
                response.body()?.close()
            }
        }

        // Reschedules when events are left over or arrived during sending and nothing else has
        // scheduled a flush.
        synchronized(pendingEvents) {
            if (pendingEvents.isNotEmpty() && flushJob == null) {
                flushJob = scope.launch {
                    delay(DiagnosticsReporter.FLUSH_DELAY)
                    flushEvents()
                }
            }
        }
    }

    /**
     * Checks ethernet, then wifi, then cellular. It appends a no-internet note when networkState
     * reports false, and any exception yields "desconocida".
     */
    private fun getNetworkType(): String = runCatching {
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        val capabilities = connectivity?.activeNetwork?.let(connectivity::getNetworkCapabilities)
        val type = when {
            capabilities == null -> "sin red"
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "cable"
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "wifi"
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "datos móviles"
            else -> "otra"
        }
        // Si la interfaz está activa pero no hay internet real, se marca.
        if (capabilities != null && connectivityObserver.networkState.value.not()) {
            "$type (sin internet)"
        } else {
            type
        }
    }.getOrDefault("desconocida")

    companion object {
        const val FLUSH_DELAY = 30_000L
        const val MAX_BATCH_SIZE = 50
    }
}
