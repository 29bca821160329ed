package app.reseller

/**
 * Use case: Obtener la lista de perfiles.
 */
class GetProfileListCall(
    private val repository: AuthRepository
) {
    /**
     * Delegates to getPerfiles exactly as GetProfilesCall does; the result is returned unchanged.
     */
    suspend operator fun invoke() =
        repository.apiService.getPerfiles()
}
