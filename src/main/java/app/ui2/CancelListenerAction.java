package app.ui2;

import android.content.DialogInterface;

import flows.MutableValue;
import session.SessionState;

/**
 * Kind 0 cancels the session task and drops its pending value. Any other kind only sets the busy
 * flag to false.
 */
public final class CancelListenerAction implements DialogInterface.OnCancelListener {
    public final int kind;
    public final HomeFragment owner;

    public CancelListenerAction(HomeFragment homeFragment, int kind) {
        this.kind = kind;
        this.owner = homeFragment;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        switch (this.kind) {
            case 0:
                SessionState session = this.owner.getViewModel().session;
                // The task is cancelled first, then pending is cleared.
                session.task.cancel(null);
                session.pending = null;
                return;
            default:
                MutableValue busy = this.owner.getViewModel().session.busy;
                busy.updateState(null, Boolean.FALSE);
                return;
        }
    }
}
