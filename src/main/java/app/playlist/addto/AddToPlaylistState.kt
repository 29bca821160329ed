package app.playlist.addto

import com.branodor.features.music.data.model.PlaylistModel

/**
 * Written from its caller, PlaylistDialogViewModel: the state of the add-to-playlist dialog. The
 * playlists load as the view model starts, so it starts loading.
 */
data class AddToPlaylistState(
    val playlists: List<PlaylistModel> = emptyList(),
    val isLoading: Boolean = true,
    val error: String? = null,
    /** The song being added; the marks below are for this song. */
    val cancionId: String? = null,
    val addedPlaylistIds: Set<String> = emptySet(),
    val addedToPlaylistName: String? = null,
    val isCreating: Boolean = false,
    val createError: String? = null,
)
