package app.diagnostics

/** Envía inmediatamente los avisos que hubiera pendientes. */
internal suspend fun DiagnosticsReporter.flushImmediately() {
    // This skips the FLUSH_DELAY wait but still sends at most MAX_BATCH_SIZE events.
    flushEvents()
}
