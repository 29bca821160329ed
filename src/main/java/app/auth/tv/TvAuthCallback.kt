package app.auth.tv

import com.branodor.features.auth.data.model.PerfilModel

/**
 * What the TV sign-in fragments ask of their host activity (TvActivity): going on to the home,
 * a profile chosen on the grid, and a profile entered with its PIN.
 */
interface TvAuthCallback {
    fun loadMain()

    fun onProfileSelected(perfil: PerfilModel)

    fun onAuthenticated(userId: String?, profileId: String)
}
