/*
 * When run, adds a message containing the formatted tiempo to the metrics collector reached
 * through diagnostico, discarding anything thrown.
 */
package app.diagnostics

import app.diagnostics.DurationText

class ConnectionNoticeTask(
    val diagnostico: MediaSourceBuilder,
    val tiempo: Long
) : Runnable {
        override fun run() {
            val texto = "conexión nueva tras ${DurationText.formatDuration(tiempo)} quieta"
            runCatching { diagnostico.diagnostics.metricsCollector.addMessage(texto) }
        }
}
