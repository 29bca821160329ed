/*
 * Function0 that closes its dialog: kind 0 calls dismiss(), while kinds 1, 2 and any other value
 * call cancel(). It returns Unit in every case.
 */
package app.ui2;

import android.app.Dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DialogDismissAction implements Function0<Unit> {
    public final int kind;
    public final Dialog dialog;

    public DialogDismissAction(Dialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final Unit invoke() {
        Unit unit = Unit.INSTANCE;
        Dialog dialog = this.dialog;
        switch (this.kind) {
            case 0:
                dialog.dismiss();
                return unit;
            // Unlike dismiss(), Android's cancel() also calls any registered OnCancelListener
            // before the dialog is dismissed.
            case 1:
                dialog.cancel();
                return unit;
            case 2:
                dialog.cancel();
                return unit;
            default:
                dialog.cancel();
                return unit;
        }
    }
}
