package app.tv.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.collect.TvStateCollector
import app.home.ui2.HomeViewModel

suspend fun HeroGridFragment.ViewLifecycleCollector2() {
    val owner = viewLifecycleOwner
    owner.repeatOnLifecycle(Lifecycle.State.DESTROYED) {
        // viewModel is lazily resolved here and must hold a HomeViewModel, or the cast throws.
        val homeViewModel = viewModel.value as HomeViewModel
        // collect suspends until this repeat block is cancelled.
        homeViewModel.uiStateFlow.collect(TvStateCollector(2, this@ViewLifecycleCollector2))
    }
}
