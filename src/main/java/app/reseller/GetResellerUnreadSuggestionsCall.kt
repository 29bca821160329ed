package app.reseller

/** Use case: Obtener las sugerencias no leídas del revendedor. */
class GetResellerUnreadSuggestionsCall(
    private val repository: SuggestionRepository
) {
    /**
     * The reseller unread list, separate from the admin and general unread calls.
     */
    suspend operator fun invoke() =
        repository.apiService.getRevendedorSugerenciasNoLeidos()
}
