/*
 * Feeds PinFragment's status text and retry button from the view model's UI state, skipping
 * updates while the fragment is detached. An error with no code offers a retry, and a shown code
 * hides the button.
 */
package app.auth.tv

internal suspend fun PinFragment.collectOptions(callback: TvAuthCallback) {
    viewModel.uiState.collect { value ->
        if (!isAdded) return@collect
        if (value.userCode == null) {
            if (value.error != null) {
                showStatus("Error: ${value.error}")
                showCta("Reintentar")
            } else {
                showStatus("Generando código...")
                showCta(null)
            }
        } else {
            showCode(value.userCode, value.timeRemaining)
            showCta(null)
        }
        // The skip callback runs after the display update, and only for errors containing one of
        // these three words.
        if (value.error != null &&
            (value.error.contains("saltado") || value.error.contains("cancelado") || value.error.contains("timeout"))
        ) {
            callback.onSkipped()
        }
    }
}
