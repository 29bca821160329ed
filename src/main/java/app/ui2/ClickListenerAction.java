/*
 * Click handler whose behaviour depends on kind. Kind 0 clears HomeFragment's focus and then shows
 * Destination.SECOND; any other kind runs the target as a ProfileActionHandler.
 */
package app.ui2;

import android.view.View;

import navigation.Destination;
import app.auth.tv.ProfileActionHandler;

public final class ClickListenerAction implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickListenerAction(int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                HomeFragment homeFragment = (HomeFragment) this.target;
                homeFragment.resetFocus();
                homeFragment.showDestination(Destination.SECOND);
                return;
            // The target must match the type expected for the kind, or the cast throws
            // ClassCastException.
            default:
                ((ProfileActionHandler) this.target).invoke();
                return;
        }
    }
}
