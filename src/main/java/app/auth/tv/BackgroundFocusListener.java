/*
 * Focus listener that asks the owning fragment for a new button background each time the view's
 * focus changes.
 */
package app.auth.tv;

import android.view.View;

public final class BackgroundFocusListener implements View.OnFocusChangeListener {
    public final ProfileEditFragment owner;
    public final boolean selected;

    public BackgroundFocusListener(ProfileEditFragment owner, boolean selected) {
        this.owner = owner;
        this.selected = selected;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        // The selected flag is fixed per listener, so only hasFocus varies between calls.
        v.setBackground(this.owner.createButtonBackground(this.selected, hasFocus));
    }
}
