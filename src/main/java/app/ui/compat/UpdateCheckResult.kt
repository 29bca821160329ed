package app.ui.compat

/**
 * What a manual update check ([UpdateManager.checkManually]) ended in; [Available] is the case that
 * carries the newer version.
 */
sealed interface UpdateCheckResult {
    /** A download is already running, so no check was made. */
    object Downloading : UpdateCheckResult

    /** The server's version is not newer than the installed one. */
    object UpToDate : UpdateCheckResult

    /** The version endpoint could not be reached or read. */
    object CheckFailed : UpdateCheckResult
}
