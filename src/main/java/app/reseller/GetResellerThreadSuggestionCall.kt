package app.reseller

/** Use case: Obtener el hilo de una sugerencia del revendedor por ID. */
class GetResellerThreadSuggestionCall(
    private val repository: SuggestionRepository,
    private val threadId: String
) {
    /**
     * threadId is passed through as is, with no blank or format check first.
     */
    suspend operator fun invoke() =
        repository.apiService.getRevendedorSugerenciaHilo(threadId)
}
