package app.ui2

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.progressCollector(fragment: HomeFragment) {
                // Each updateProgress state goes to the progress dialog (DialogEventHandler's last
                // kind) unchanged; this call suspends while collecting.
                fragment.sessionViewModel.updateProgress.collect { state ->
                    DialogEventHandler(fragment, 5).emit(state)
                }
        }
