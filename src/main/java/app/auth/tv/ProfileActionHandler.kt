package app.auth.tv

import android.Manifest

/**
 * The TV login screen's actions without arguments, by kind: 0 the microphone key (asks for the
 * microphone permission; a grant starts dictation), 1 the show-password toggle, 2 the end of
 * dictated speech (hides the voice notice), 3 the keyboard's erase key (drops the
 * active field's last character), 4 its clear key (empties the active field), 5 its close key
 * (leaves the keyboard for the next step: the password field after the user, the login button
 * after the password).
 */
class ProfileActionHandler(
    private val fragment: TvLoginFragment,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> fragment.activityResultLauncher.launch(Manifest.permission.RECORD_AUDIO)
            1 -> {
                fragment.passwordVisible = !fragment.passwordVisible
                fragment.updateFieldViews()
            }
            2 -> fragment.showVoiceNotice(null)
            3 -> {
                if (fragment.passwordActive) {
                    fragment.passwordText = fragment.passwordText.dropLast(1)
                } else {
                    fragment.emailText = fragment.emailText.dropLast(1)
                }
                fragment.updateFieldViews()
            }
            4 -> {
                if (fragment.passwordActive) fragment.passwordText = "" else fragment.emailText = ""
                fragment.updateFieldViews()
            }
            else -> {
                if (fragment.passwordActive) fragment.loginButton.requestFocus() else fragment.passwordDisplay.requestFocus()
            }
        }
    }
}
