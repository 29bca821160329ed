/*
 * Collects the MoviesFragment view model's UI state while the view lifecycle is at least STARTED.
 * repeatOnLifecycle cancels collection on stop and restarts it on each start. Each state toggles
 * the loading bar and the grid, pushes Success lists into the adapter and shows Error messages as
 * a toast.
 */
package app.movies.ui

import android.widget.Toast

import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

import kotlinx.coroutines.CoroutineScope

class LifecycleCollector(private val owner: MoviesFragment) {
    suspend operator fun invoke(scope: CoroutineScope) {
        owner.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            owner.viewModel.uiState.collect { state ->
                owner.loadingBar.isVisible = state is MoviesViewModel.UiState.Loading
                owner.movieGrid.isVisible = state is MoviesViewModel.UiState.Success
                when (state) {
                    is MoviesViewModel.UiState.Success -> {
                        // Success and Error both clear the shared companion flag; Loading and
                        // other states leave it as it was.
                        MoviesFragment.isLoadingMore = false
                        owner.updateAdapterList(state.movies)
                    }
                    is MoviesViewModel.UiState.Error -> {
                        MoviesFragment.isLoadingMore = false
                        Toast.makeText(owner.requireContext(), state.message, Toast.LENGTH_SHORT).show()
                    }
                    else -> {}
                }
            }
        }
    }
}
