package app.recovery

/**
 * Whole-screen state; every writer in this code replaces it entirely rather than editing fields.
 */
data class RecoveryUiState(
    val isLoading: Boolean = false,
    val error: String? = null,
    val abrirUrl: String? = null
)
