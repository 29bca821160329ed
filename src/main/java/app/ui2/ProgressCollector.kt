package app.ui2

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.progressCollector(fragment: HomeFragment) {
                // Each updateProgress state goes to the fragment unchanged; this call suspends
                // while collecting.
                fragment.getSessionViewModel().updateProgress.state.collect { state ->
                    fragment.handleUpdateProgress(state)
                }
        }
