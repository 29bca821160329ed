package app.reseller

/**
 * Use case: Cerrar sesión del usuario.
 */
class LogoutCall(
    private val repository: AuthRepository
) {
    /**
     * Takes no arguments, so nothing identifying the user is passed to logout.
     */
    suspend operator fun invoke() = repository.apiService.logout()
}
