package app.playlist.addto

/** Written from its callers (deletePlaylist, PlaylistDetailEventsEffect): the playlist was deleted. */
object PlaylistDeleted : PlaylistDetailEvent()

/** Written from its caller, renamePlaylist: the new name and description were saved. */
object PlaylistSaved : PlaylistDetailEvent()
