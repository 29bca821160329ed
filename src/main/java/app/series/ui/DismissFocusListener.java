/*
 * Dialog dismiss listener that either returns focus to a stored view or, for the default kind,
 * clears the activity's exitDialog reference.
 */
package app.series.ui;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;

import com.branodor.app.TvActivity;

public final class DismissFocusListener implements DialogInterface.OnDismissListener {
    /**
     * Kinds 0, 1 and 2 behave identically; any other value selects the TvActivity branch.
     */
    public final int kind;
    /**
     * Typed as KeyEvent.Callback so one field can carry either a View or the TvActivity, and kind
     * decides which cast is applied.
     */
    public final KeyEvent.Callback target;

    public DismissFocusListener(KeyEvent.Callback callback, int kind) {
        this.kind = kind;
        this.target = callback;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.kind) {
            case 0:
                View view = (View) this.target;
                // A null target makes this kind do nothing.
                if (view != null) {
                    view.requestFocus();
                    break;
                }
                break;
            case 1:
                View view2 = (View) this.target;
                if (view2 != null) {
                    view2.requestFocus();
                    break;
                }
                break;
            case 2:
                View view3 = (View) this.target;
                if (view3 != null) {
                    view3.requestFocus();
                    break;
                }
                break;
            default:
                ((TvActivity) this.target).exitDialog = null;
                break;
        }
    }
}
