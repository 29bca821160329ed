package app.auth.tv

/**
 * Text handed to the TV login screen, by kind: 1 a character from its keyboard, typed into the
 * active field; 2 the dictated user name, which fills the user field and hides the voice notice;
 * 3 a partial dictation, shown in the user field while listening; 0 a dictation notice (the
 * listening prompt or an error message), shown as the voice notice.
 */
class TextInputHandler(
    private val fragment: TvLoginFragment,
    private val kind: Int
) : (String) -> Unit {
    override fun invoke(text: String) {
        // Dictation results can arrive after the view is destroyed; they are ignored then.
        if (fragment.view == null) return
        when (kind) {
            1 -> {
                if (fragment.passwordActive) {
                    fragment.passwordText += text
                } else {
                    fragment.emailText += text
                }
            }
            2 -> {
                fragment.emailText = text
                fragment.showVoiceNotice(null)
            }
            3 -> fragment.emailText = text
            else -> fragment.showVoiceNotice(text)
        }
        fragment.updateFieldViews()
    }
}
