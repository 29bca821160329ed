package app.auth.tv

import androidx.fragment.app.Fragment
import com.branodor.features.auth.data.model.PerfilModel

/**
 * What the TV sign-in fragments ask of their host activity (TvActivity): going on to the home,
 * a profile chosen on the grid, a profile entered with its PIN, and showing another of its
 * fragments (the sign-up screen opens the login one).
 */
interface TvAuthCallback {
    fun loadMain()

    fun onProfileSelected(perfil: PerfilModel)

    fun onAuthenticated(userId: String?, profileId: String)

    fun showFragment(fragment: Fragment, tag: String)
}
