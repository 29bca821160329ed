package app.reseller

/** Use case: Obtener las sugerencias en hilo. */
class GetThreadSuggestionsCall(
    private val repository: SuggestionRepository
) {
    /**
     * Takes no thread ID, unlike GetResellerThreadSuggestionCall, which passes one.
     */
    suspend operator fun invoke() =
        repository.apiService.getSugerenciasHilo()
}
