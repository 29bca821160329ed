package app.artist

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState

/**
 * Muestra un Snackbar cuando se agrega una canci\u00f3n a una playlist.
 */
internal suspend fun SnackbarEffect(
    addedToPlaylistState: MutableState<String?>,
    snackbarHostState: SnackbarHostState
) {
    val addedToPlaylistName = addedToPlaylistState.value
    if (addedToPlaylistName != null) {
        snackbarHostState.showSnackbar("Agregado a \"$addedToPlaylistName\"")
        // Cleared only after showSnackbar resumes on dismissal, so each added name is shown once.
        addedToPlaylistState.value = null
    }
}
