/*
 * Collects PinViewModel.uiState only while the fragment's view is at least STARTED, and collects
 * again each time it comes back to STARTED. Each state repaints the dots and shows or hides the
 * error. A Success state also reports the user and profile to the activity.
 */
package app.auth.tv

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.FlowCollector

class PinLifecycleJob(
    private val fragment: PinFragment,
    private val callback: TvAuthCallback
) {
    suspend fun run() {
        val owner = fragment.viewLifecycleOwner
        owner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            fragment.viewModel.uiState.collect(
                object : FlowCollector<PinUiState> {
                    override suspend fun emit(value: PinUiState) {
                        val state = value
                        // Dots with index below pinLength take the first colour. For example,
                        // pinLength 2 fills dots 0 and 1 and leaves dots 2 and 3 in the second
                        // colour.
                        for (i in 0..fragment.pinDots.size - 1) {
                            fragment.pinDots[i].setBackgroundColor(if (i < state.pinLength) -1096065 else -12303292)
                        }
                        if (state.error != null) {
                            fragment.errorText.text = state.error
                            fragment.errorText.visibility = View.VISIBLE
                        } else {
                            fragment.errorText.visibility = View.GONE
                        }
                        // Only Success calls onAuthenticated, and it does so on every Success
                        // emission it receives. Other states only redraw.
                        when (state) {
                            is PinUiState.Success ->
                                callback.onAuthenticated(state.userId, state.profileId)
                            else -> {}
                        }
                    }
                }
            )
        }
    }
}
