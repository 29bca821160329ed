/*
 * Guards an action with a boolean inside a no-argument Function0 that always returns Unit. Kind 0
 * runs the Function0 target only when enabled is false, and kind 1 only when it is true. Any other
 * kind, when enabled, reads i() from a V.e_2 target and, if that result is not null, calls o on it
 * with Unit.
 */
package app.ui.compat;

import A9.J_2;
import A9.S_2;

public final class ConditionalAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final boolean enabled;
    public final Object target;

    public ConditionalAction(boolean z, Object obj, int i) {
        this.kind = i;
        this.enabled = z;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (i) {
            case 0:
                if (!this.enabled) {
                    ((kotlin.jvm.functions.Function0) this.target).invoke();
                    break;
                }
                break;
            case 1:
                if (this.enabled) {
                    ((kotlin.jvm.functions.Function0) this.target).invoke();
                    break;
                }
                break;
            default:
                if (this.enabled) {
                    J_2 flow = ((V.e_2) this.target).i();
                    if (flow != null) {
                        ((S_2) flow).o(unit);
                        break;
                    }
                }
                break;
        }
        return unit;
    }
}
