package app.auth.tv

import android.view.View
import android.widget.TextView

/**
 * The TV login's input fields on focus: app.tv.ui.FocusChangeHandler's last kind, split out
 * since FocusChangeHandler is an R8 merge of several screens' focus listeners.
 */
class LoginFieldFocusListener(
    private val fragment: TvLoginFragment,
    private val field: TextView
) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        // Only focus gain acts here. The password field becomes active exactly when the focused
        // field is the password display view.
        if (hasFocus) {
            fragment.passwordActive = field === fragment.passwordDisplay
            fragment.updateFieldViews()
        }
    }
}
