package app.reseller

/** Use case: Obtener las sugerencias no leídas. */
class GetUnreadSuggestionsCall(
    private val repository: SuggestionRepository
) {
    /**
     * This is the general unread call, separate from the admin and reseller variants.
     */
    suspend operator fun invoke() =
        repository.apiService.getSugerenciasNoLeidos()
}
