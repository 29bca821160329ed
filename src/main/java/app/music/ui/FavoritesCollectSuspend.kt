/*
 * Collects the music view model's UI state flow for MusicHubFragment and hands each state to
 * A9.z_2(11, owner).
 */
package app.music.ui

import kotlinx.coroutines.CoroutineScope

class FavoritesCollectSuspend(val owner: MusicHubFragment) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) { owner.musicViewModel.uiStateFlow.collect(A9.z_2(11, owner)) } }
