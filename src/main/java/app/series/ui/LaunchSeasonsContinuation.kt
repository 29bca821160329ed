package app.series.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

/**
 * Ejecuta [collectSeasons] ligado al ciclo de vida de la vista del fragment.
 */
suspend fun SeriesDetailFragment.launchSeasons() {
    // viewLifecycleOwner throws when the fragment has no view, so call this only while the view
    // exists.
    val owner = viewLifecycleOwner
    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectSeasons()
    }
}
