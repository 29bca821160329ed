package app.feedback

import F.A_2
import androidx.compose.runtime.MutableState

// Scrolls the list to its last message when there is at least one.
suspend fun scrollToLastMessage(listState: A_2, uiState: MutableState<SuggestionsState>) {
    // Without this guard an empty list would give index -1.
    if (uiState.value.messages.isNotEmpty()) {
        listState.f(uiState.value.messages.size - 1)
    }
}
