package app.reseller

/**
 * Use case: Obtener la lista de avatares.
 */
class GetAvatarsCall(
    private val repository: AuthRepository
) {
    /**
     * Suspends; the list is returned exactly as getAvatares gives it, with no mapping.
     */
    suspend operator fun invoke() =
        repository.apiService.getAvatares()
}
