/*
 * Records which input of the sign-up fragment holds focus.
 */
package app.auth.tv;

import android.view.View;

import java.util.List;

public final class IndexFocusListener implements View.OnFocusChangeListener {
    public final TvSignUpFragment owner;
    public final int index;

    public IndexFocusListener(TvSignUpFragment owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        // Only gaining focus updates the fragment: it stores this listener's index, then refreshes
        // the displays. Losing focus changes nothing in the fragment.
        if (hasFocus) {
            this.owner.focusedIndex = this.index;
            this.owner.refreshDisplays();
        } else {
            List list = TvSignUpFragment.hints;
        }
    }
}
