/*
 * Runs one of five actions on a TvSignUpFragment, chosen by an integer code: 0 starts dictation, 1
 * asks for RECORD_AUDIO, 2 deletes one character, 3 clears the focused field, and any other code
 * refocuses its display.
 */
package app.auth.tv

import android.Manifest
import app.text.StringUtils

class PinKeyAction(private val target: TvSignUpFragment, private val action: Int) : () -> Unit {
    override fun invoke() {
        when (action) {
            0 -> target.startDictation()
            1 -> target.resultLauncher.launch(Manifest.permission.RECORD_AUDIO)
            2 -> {
                val text = target.initialValues[target.focusedIndex]
                // The phone field keeps its "+51" prefix
                val minLen = if (target.focusedIndex == 2) "+51".length else 0
                // Example: "+5198" (length 5 > 3) becomes "+519". Plain "+51" is left as it is.
                if (text.length > minLen) {
                    target.initialValues[target.focusedIndex] = StringUtils.removeLastChar(text)
                    target.refreshDisplays()
                }
            }
            3 -> {
                target.initialValues[target.focusedIndex] = if (target.focusedIndex == 2) "+51" else ""
                target.refreshDisplays()
            }
            else -> target.displays[target.focusedIndex].requestFocus()
        }
    }
}
