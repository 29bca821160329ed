/*
 * Starts the favorites collection for MusicHubFragment by passing its view lifecycle owner and a
 * FavoritesCollectSuspend to androidx.lifecycle.V_2.k.
 */
package app.music.ui

import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.CoroutineScope

class ViewLifecycleCollector(val owner: MusicHubFragment) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) { val viewLifecycleOwner = owner.viewLifecycleOwner; val state = Lifecycle.State.DESTROYED; androidx.lifecycle.V_2.k(viewLifecycleOwner, FavoritesCollectSuspend(owner)) } }
