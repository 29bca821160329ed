package app.auth.tv

import app.grid.ButtonViews

/** Callback for text input, speech results and recording state, selected by [kind]. */
class SpeechResultHandler(
    private val kind: Int,
    private val fragment: TvSignUpFragment,
) : Function1<Any, Unit> {
    override fun invoke(value: Any): Unit {
        when (kind) {
            0 -> { // append text to the focused field
                val speechText = value as String
                fragment.initialValues[fragment.focusedIndex] += speechText
                fragment.refreshDisplays()
            }
            1 -> { // speech recognition hypotheses
                val tokens = value as List<String>
                // Only the first hypothesis is used. An empty list throws NoSuchElementException.
                val token = tokens.first()
                // Replaces field 0 outright instead of appending, as typed text does.
                fragment.initialValues[0] = ButtonViews.normalizeKey(token)
                fragment.refreshDisplays()
            }
            2 -> { // voice hint text
                val statusStr = value as String
                fragment.showVoiceHint(statusStr)
            }
            else -> { // recording state
                val isRecording = value as Boolean
                // Skips the button update once the fragment's view is gone.
                if (fragment.view != null) {
                    ButtonViews.setTextOrLoading(fragment.micBtn, isRecording)
                }
            }
        }
    }
}
