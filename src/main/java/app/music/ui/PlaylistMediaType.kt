package app.music.ui

/** Written from its caller (SongsFragment's long press): the kind of media a playlist selection is for. */
enum class PlaylistMediaType {
    MUSICA,
}
