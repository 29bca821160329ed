/*
 * No-argument callback on a RadioFragment. Kind 1 invokes the fragment's factory function. Every
 * other kind moves focus to the view returned by findFocusTarget, and does nothing when that view
 * is null.
 */
package app.home;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FocusRequestAction implements Function0 {
    public final int kind;
    public final RadioFragment owner;

    public FocusRequestAction(RadioFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                View view = this.owner.findFocusTarget();
                if (view != null) {
                    view.requestFocus();
                }
                // Unit.INSTANCE is returned because Function0 must return a value.
                return Unit.INSTANCE;
            case 1:
                this.owner.factory.invoke();
                return Unit.INSTANCE;
            default:
                View view2 = this.owner.findFocusTarget();
                if (view2 != null) {
                    view2.requestFocus();
                }
                return Unit.INSTANCE;
        }
    }
}
