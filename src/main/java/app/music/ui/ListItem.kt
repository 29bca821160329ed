package app.music.ui

/**
 * Written from its callers (SongListView, SongListAdapter, SongItem, ArtistHeaderItem): a row of
 * the song list, either an artist header or a song.
 */
sealed class ListItem
