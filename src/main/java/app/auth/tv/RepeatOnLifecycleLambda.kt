/*
 * Forwards each uiState emission from the fragment's view model to onStateChanged, collecting only
 * while the fragment's view is started.
 */
package app.auth.tv

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class RepeatOnLifecycleLambda(private val fragment: ProfileEditFragment) {
    suspend fun invoke() {
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            fragment.viewModel.uiState.collect { state ->
                fragment.onStateChanged(state)
            }
        }
    }
}
