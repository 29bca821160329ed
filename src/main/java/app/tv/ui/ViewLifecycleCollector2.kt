/*
 * Collects the home view model's UI state into a HomeGridCollector for the fragment, only while
 * its view lifecycle is at least STARTED.
 */
package app.tv.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.home.ui2.HomeViewModel

suspend fun HeroGridFragment.ViewLifecycleCollector2() {
    val owner = viewLifecycleOwner
    // repeatOnLifecycle cancels collection when the view drops below STARTED, restarts it on the
    // next start, and suspends until the lifecycle is destroyed.
    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        val homeViewModel = viewModel2
        homeViewModel.uiState.collect(HomeGridCollector(this@ViewLifecycleCollector2))
    }
}
