package app.diagnostics

import androidx.leanback.transition.g_2

class ConnectionNoticeTask(
    val diagnostico: MediaSourceBuilder,
    val tiempo: Long
) : Runnable {
        override fun run() {
            val texto = "conexión nueva tras ${g_2.formatDuration(tiempo)} quieta"
            // A failed write is swallowed so it never escapes run.
            runCatching { diagnostico.diagnostics.metricsCollector.addMessage(texto) }
        }
}
