package app.home

import android.view.View

internal suspend fun collectStations(owner: RadioFragment, view: View) {
    // Suspends while uiState emits, passing each state to the collector built with this fragment
    // and view.
    // Each state repaints the filter chips and refreshes the list, then the panel's now-playing
    // mark (StateCollector's kind 4, the radio screen's).
    owner.catalogViewModel.state.collect {
        owner.categoryTabs?.forEachItem(CategoryChipHandler(owner, 1))
        owner.refreshStations()
        owner.updateNowPlaying()
    }
}
