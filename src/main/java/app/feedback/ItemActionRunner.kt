package app.feedback

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

fun SearchViewModel.runItemAction(id: String, action: String) {
    viewModelScope.launch {
        repo.remote.responderRevendedorSugerencia(id, action)
        // Clears enviando once the reply returns, whatever its result, then reloads the open
        // conversation.
        _uiState.update { current -> current.copy(enviando = false) }
        submitSearch()
    }
}
