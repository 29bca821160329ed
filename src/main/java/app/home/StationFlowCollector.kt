package app.home

import android.view.View

internal suspend fun collectStations(owner: RadioFragment, view: View) {
    // Suspends while uiState emits, passing each state to the collector built with this fragment
    // and view.
    owner.catalogViewModel.uiState.collect(A9.s_2(4, owner, view))
}
