/*
 * Runs the station collector each time the fragment's view lifecycle reaches STARTED, and cancels
 * it when the lifecycle drops below.
 */
package app.home

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun observeStations(owner: RadioFragment, view: View) {
    owner.getViewLifecycleOwner().repeatOnLifecycle(
        Lifecycle.State.STARTED,
    ) { collectStations(owner, view) }
}
