/*
 * Collects the player view model's playlist-add events for ArtistFragment and sends each one to
 * ArtistScreenCollector case 0, which shows the toast.
 */
package app.music.ui

import app.playlist.addto.PlaylistDetailViewModel2
import kotlinx.coroutines.CoroutineScope

class ArtistStateObserver(val owner: ArtistFragment) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) { ((owner.playerViewModelLazy.value) as PlaylistDetailViewModel2).eventFlow.collect(ArtistScreenCollector(owner,0)) } }
