/*
 * Suspending AuthRepository extension returning apiService.verificarSesion() result directly.
 */
package app.reseller

suspend fun AuthRepository.verifySession() =
    apiService.verificarSesion()
