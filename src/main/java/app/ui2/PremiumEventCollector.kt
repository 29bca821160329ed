/*
 * Opens the premium dialog whenever the session's premium event stream emits ShowPremiumDialog.
 */
package app.ui2

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.premiumEventCollector(fragment: HomeFragment) {
                val premiumEvents = fragment.sessionViewModel.premiumEvents
                // Other event types are ignored here.
                premiumEvents.events.collect { event ->
                    if (event is AppEvent.ShowPremiumDialog) {
                        fragment.showPremiumDialog()
                    }
                }
        }
