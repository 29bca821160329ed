/*
 * Shows the spinner while the state is loading; once loaded it hides it, refreshes the tabs and
 * then shows the current tab.
 */
package com.branodor.app.biblioteca

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

internal class SpinnerStateCollector(private val fragment: TvBibliotecaFragment) : FlowCollector<BibliotecaState> {
    override suspend fun emit(state: BibliotecaState) {
        fragment.spinner?.visibility = if (state.isLoading) View.VISIBLE else View.GONE
        if (!state.isLoading) {
            fragment.updateTabs(state)
            fragment.showTab(state)
        }
    }
}
