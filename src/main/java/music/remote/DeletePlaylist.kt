/*
 * Deletes a playlist by id, and any API failure propagates to the caller.
 */
package music.remote

suspend fun deletePlaylist(repository: DataSource, playlistId: String) {
    repository.apiService.eliminarMusicaPlaylist(playlistId)
}
