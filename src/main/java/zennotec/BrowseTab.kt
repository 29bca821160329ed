package zennotec

/**
 * The two tabs of the music hub: the artists (with the genre chips) and the playlists. Written from
 * ZennoTecViewModel, which starts on ARTISTS and reloads the playlists when PLAYLISTS is selected.
 */
enum class BrowseTab {
    ARTISTS,
    PLAYLISTS,
}
