/*
 * Forwards a title, an enabled flag and a click action to one of two composables in
 * ResellerScreensKt, chosen by the variant argument stored as index.
 */
package app.password;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ResellerActionContent implements Function2 {
    public final int index;
    public final String title;
    public final boolean enabled;
    public final Function0 onClick;

    public ResellerActionContent(String str, boolean isEnabled, Function0 action, int i, int variant) {
        this.index = variant;
        this.title = str;
        this.enabled = isEnabled;
        this.onClick = action;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int i = index;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        Function0 action = onClick;
        String str = title;
        // Variant 0 builds an ActionCard; any other variant builds a PlanChip, each with its own
        // constant passed through g0.r.H.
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
