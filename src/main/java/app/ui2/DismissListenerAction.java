package app.ui2;

import android.content.DialogInterface;

/**
 * Clears the fragment's reference to the dialog that closed. Kind 0 clears errorDialog (the rewards
 * promo), kind 1 clears loadingDialog (the update offer), and any other kind clears confirmDialog.
 */
public final class DismissListenerAction implements DialogInterface.OnDismissListener {
    public final int kind;
    public final HomeFragment owner;

    public DismissListenerAction(HomeFragment homeFragment, int kind) {
        this.kind = kind;
        this.owner = homeFragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.kind) {
            case 0:
                this.owner.setErrorDialog(null);
                return;
            case 1:
                this.owner.setLoadingDialog(null);
                return;
            default:
                this.owner.setConfirmDialog(null);
                return;
        }
    }
}
