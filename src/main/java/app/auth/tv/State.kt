package app.auth.tv

/**
 * Estado de la UI del registro de cuenta.
 */
data class LoginUiState(
    val isLoading: Boolean = false,
    val error: String? = null,
    val creada: Boolean = false,
    val conTrial: Boolean = false,
    val numeroYaRegistrado: Boolean = false
)
