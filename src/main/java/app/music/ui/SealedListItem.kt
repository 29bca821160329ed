package app.music.ui

/**
 * An entry of the TV music hub's playlist grid (PlaylistGridAdapter, MediaListAdapter's kind 2):
 * the "+ Nueva playlist" entry [MediaItem] or a [PlaylistItem]. Written from those callers.
 */
sealed class SealedListItem

/** The "+ Nueva playlist" entry, put first in the playlist grid. */
object MediaItem : SealedListItem()
