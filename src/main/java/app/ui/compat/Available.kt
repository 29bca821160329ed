/*
 * Update-check result that carries the newer version's info.
 */
package app.ui.compat

/**
 * Being a data class, equality compares the wrapped info.
 */
data class Available(val info: UpdateInfo) : UpdateCheckResult
