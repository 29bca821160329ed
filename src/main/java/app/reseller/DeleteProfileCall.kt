package app.reseller

/**
 * Use case: Eliminar un perfil.
 */
class DeleteProfileCall(
    private val repository: AuthRepository,
    private val profileId: String
) {
    /**
     * The profile ID is fixed at construction, so one instance always deletes one profile.
     */
    suspend operator fun invoke() =
        repository.apiService.eliminarPerfil(profileId)
}
