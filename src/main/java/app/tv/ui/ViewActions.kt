/*
 * Runs the fragment's no-argument actions by kind, such as requesting RECORD_AUDIO, clearing the
 * query or focusing the mic. Any other kind dismisses.
 */
package app.tv.ui

import search.SearchUiState

/** Merged no-argument actions of [VoiceSearchFragment]; [kind] selects the one to run. */
class ViewActions(
    val owner: VoiceSearchFragment,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> owner.updateQueryDisplayOrNothing()
            1 -> owner.dictationPermission.a("android.permission.RECORD_AUDIO")
            // Replaces the query with the result of v9.e_2.Z applied to it.
            2 -> owner.searchViewModel.onQueryChanged(
                v9.e_2.Z((owner.searchViewModel.queryFlow.value as SearchUiState).query),
            )
            3 -> owner.searchViewModel.onQueryChanged("")
            4 -> owner.micBtn.requestFocus()
            else -> owner.onDismiss()
        }
    }
}
