package app.auth.tv

import androidx.fragment.app.Fragment
import app.auth.nav.TvNavTarget
import com.branodor.features.auth.data.model.PerfilModel

/**
 * What the TV sign-in fragments ask of their host activity (TvActivity): going on to the home,
 * a profile chosen on the grid, a profile entered with its PIN, and showing another of its
 * fragments (the sign-up screen opens the login one), and where the start's session check leads.
 */
interface TvAuthCallback {
    fun loadMain()

    fun onProfileSelected(perfil: PerfilModel)

    fun onAuthenticated(userId: String?, profileId: String)

    fun showFragment(fragment: Fragment, tag: String)

    /** The start's session check: the login screen, the profile grid or the home; NONE (not checked yet) is ignored. */
    fun onAuthAction(action: TvNavTarget) {
        when (action) {
            TvNavTarget.NONE -> {}
            TvNavTarget.LOGIN -> showFragment(TvLoginFragment(), "tv_login")
            TvNavTarget.PROFILES -> showFragment(ProfilesFragment2(), "tv_profiles")
            TvNavTarget.MAIN -> loadMain()
        }
    }
}
