package app.auth.tv

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView

/**
 * Shows focusedBackground on the label while focused and normalBackground otherwise: the swap
 * every kind of TextBackgroundFocusListener makes, split out since that file also reads
 * TvSignUpFragment, which is not in the build.
 */
class FocusBackgroundSwap(
    private val label: TextView,
    private val focusedBackground: GradientDrawable,
    private val normalBackground: GradientDrawable
) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        label.background = if (hasFocus) focusedBackground else normalBackground
    }
}
