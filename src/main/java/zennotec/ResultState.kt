package zennotec

import com.branodor.features.music.data.model.ArtistModel
import com.branodor.features.music.data.model.PlaylistModel

/**
 * UI state of the music hub, written from ZennoTecViewModel, the only one that builds it: songs
 * holds the genre names and query the picked genre; isLoadingSongs and playlistMatches are the
 * progress and the error text of a playlist being created.
 */
data class ResultState(
    val artists: List<ArtistModel>,
    val playlists: List<PlaylistModel>,
    val isLoading: Boolean,
    val errorMessage: String?,
    val selectedTab: BrowseTab,
    val songs: List<String>,
    val query: String?,
    val misArtistas: List<ArtistModel>,
    val isLoadingSongs: Boolean,
    val playlistMatches: String?,
) {
    /**
     * The artists of the picked genre ([query]), or all of them when none is picked. Written from
     * its caller (MusicHubFragment's artist rows, under the genre tab that shows the pick).
     */
    val filteredArtists: List<ArtistModel>
        get() = if (query == null) artists else artists.filter { it.genero == query }
}
