package app.movies.ui

import androidx.lifecycle.k

/** Collects the movie detail view model state under the fragment's view lifecycle owner. */
class LifecycleCoroutine(private val fragment: MovieDetailFragment) {

    suspend fun run() {
        fragment.viewLifecycleOwner.k {
            // Each run builds its own collector, so no state is shared between runs.
            StateCollectorCoroutine(fragment).collect()
        }
    }
}
