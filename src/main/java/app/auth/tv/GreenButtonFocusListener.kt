package app.auth.tv

import android.view.View
import android.widget.TextView
import app.grid.KeyboardStyles

/**
 * The green secondary button's focus colours: TextColorFocusListener's kind 0, split out since
 * that file also reads TvSignUpFragment, which is not in the build. Focused, the button fills
 * green with white text; otherwise it is dark with green text. [radius] is the corner radius.
 */
class GreenButtonFocusListener(
    private val label: TextView,
    private val radius: Float
) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        label.background = KeyboardStyles.createSolidBackground(if (hasFocus) -14498466 else -15066578, radius)
        label.setTextColor(if (hasFocus) -1 else -14498466)
    }
}
