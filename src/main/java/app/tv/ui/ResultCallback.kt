/*
 * Routes single-argument voice-search results into the fragment: kind 0 updates the mic, 1 appends
 * text to the query, 2 applies recognition hypotheses, and any other kind shows a notice.
 */
package app.tv.ui

import search.ApplyHypothesesTask
import search.SearchUiState

/** Merged single-argument callbacks of [VoiceSearchFragment]; [kind] selects the one to run. */
class ResultCallback(
    val owner: VoiceSearchFragment,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                val listening = arg as Boolean
                if (owner.view != null) widgets.setListening(owner.micBtn, listening)
            }
            // The cast binds before the +, so arg is appended as a String: "star" plus " wars"
            // gives "star wars".
            1 -> owner.searchViewModel.onQueryChanged(
                (owner.searchViewModel.queryFlow.value as SearchUiState).query + arg as String,
            )
            2 -> {
                val results = arg as List<*>
                // Hypotheses are used only if the query still equals lastQuery. Items for which
                // v9.e_2.i0 is true are dropped, and any running searchJob is cancelled before the
                // new job replaces it.
                if ((owner.searchViewModel.queryFlow.value as SearchUiState).query == owner.lastQuery) {
                    val searchViewModel = owner.searchViewModel
                    val valid = T7.q_2.E0(results.filter { !v9.e_2.i0(it as String) }, 3)
                    if (valid.isNotEmpty()) {
                        searchViewModel.searchJob?.cancel(null)
                        searchViewModel.searchJob = x9.A_2.w(
                            androidx.lifecycle.V_2.i(searchViewModel),
                            null, null,
                            ApplyHypothesesTask(valid, searchViewModel, null),
                            3,
                        )
                    }
                }
            }
            else -> owner.setVoiceNotice(arg as String)
        }
    }
}
