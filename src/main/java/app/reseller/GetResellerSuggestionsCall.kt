package app.reseller

/** Use case: Obtener las sugerencias del revendedor. */
class GetResellerSuggestionsCall(
    private val repository: SuggestionRepository
) {
    /**
     * No filtering here; reseller unread items come from getRevendedorSugerenciasNoLeidos instead.
     */
    suspend operator fun invoke() =
        repository.apiService.getRevendedorSugerencias()
}
