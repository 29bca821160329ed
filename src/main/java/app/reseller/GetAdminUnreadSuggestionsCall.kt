package app.reseller

/** Use case: Obtener las sugerencias no leídas del admin. */
class GetAdminUnreadSuggestionsCall(
    private val repository: SuggestionRepository
) {
    /**
     * Suspends, so call it from a coroutine; the result type comes straight from the service.
     */
    suspend operator fun invoke() =
        repository.apiService.getAdminSugerenciasNoLeidos()
}
