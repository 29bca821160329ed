package app.auth.tv

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.collect.TvStateCollector

/** Collects the view model's state flow within the fragment's view lifecycle. */
suspend fun LoginLifecycleCollector(fragment: TvSignUpFragment) {
    fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        // Read inside the block, so each restart collects from the view model current at that
        // time.
        val vm = fragment.viewModel.value
        vm.uiStateFlow.collect(TvStateCollector(15, fragment))
    }
}
