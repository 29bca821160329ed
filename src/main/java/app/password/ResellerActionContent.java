package app.password;

import g8.a_2;
import g8.n_2;

public final class ResellerActionContent implements n_2 {
    public final int index;
    public final String title;
    public final boolean enabled;
    public final a_2 onClick;

    /**
     * The int i is ignored; only variant sets index.
     */
    public ResellerActionContent(String str, boolean isEnabled, a_2 action, int i, int variant) {
        this.index = variant;
        this.title = str;
        this.enabled = isEnabled;
        this.onClick = action;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        g0.l composer = (g0.l) composerArg;
        ((Integer) changedArg).getClass();
        int i = index;
        S7.r unit = S7.r.a;
        a_2 action = onClick;
        String str = title;
        // Index 0 renders ActionCard with g0.r.H(1). Any other index renders PlanChip with
        // g0.r.H(391).
        switch (i) {
            case 0:
                int updateChangedFlags = g0.r.H(1);
                boolean isEnabled = enabled;
                ResellerScreensKt.ActionCard(str, isEnabled, action, composer, updateChangedFlags);
                return unit;
            default:
                int updateChangedFlags2 = g0.r.H(391);
                ResellerScreensKt.PlanChip(str, enabled, action, composer, updateChangedFlags2);
                return unit;
        }
    }
}
