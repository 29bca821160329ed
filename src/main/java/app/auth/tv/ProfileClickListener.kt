package app.auth.tv

import android.view.View

/**
 * The TV login screen's buttons, by kind: 0 "Iniciar sesión" signs in with the typed user
 * (trimmed) and password (as typed); 1 "Crear cuenta GRATIS" goes to the sign-up screen, which
 * TvActivity shows in place of the login (TvAuthCallback.showFragment).
 */
class ProfileClickListener(
    private val fragment: TvLoginFragment,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> fragment.viewModel.login(fragment.emailText.trim(), fragment.passwordText)
            1 -> (fragment.requireActivity() as TvAuthCallback).showFragment(TvSignUpFragment(), "tv_signup")
            else -> Unit
        }
    }
}
