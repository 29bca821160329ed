package app.reseller

/**
 * Use case: Obtener los perfiles.
 */
class GetProfilesCall(
    private val repository: AuthRepository
) {
    /**
     * Same call as GetProfileListCall; both delegate to getPerfiles with no mapping.
     */
    suspend operator fun invoke() =
        repository.apiService.getPerfiles()
}
