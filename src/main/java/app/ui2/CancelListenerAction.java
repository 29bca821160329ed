package app.ui2;

import android.content.DialogInterface;

import app.ui.compat.UpdateManager;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Kind 0 drops the update offer (latest version) and its pending install. Any other kind only sets
 * the installer-repair flag to false.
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
                UpdateManager session = this.owner.getSessionViewModel().getUpdateManager();
                // The offer is cleared first, then pending is cleared.
                session.getLatestVersionState().setValue(null);
                session.setPendingInfo(null);
                return;
            default:
                MutableStateFlow<Boolean> busy = this.owner.getSessionViewModel().getUpdateManager().getRepairNeededState();
                busy.setValue(Boolean.FALSE);
                return;
        }
    }
}
