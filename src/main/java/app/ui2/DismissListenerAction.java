package app.ui2;

import android.content.DialogInterface;

/**
 * Clears the fragment's reference to the dialog that closed. Kind 0 clears secondDialog, kind 1
 * clears firstDialog, and any other kind clears thirdDialog.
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
                this.owner.secondDialog = null;
                return;
            case 1:
                this.owner.firstDialog = null;
                return;
            default:
                this.owner.thirdDialog = null;
                return;
        }
    }
}
