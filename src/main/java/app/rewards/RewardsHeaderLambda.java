/*
 * Restart callback with two modes set by the constructor used: the String overload sets id 0 and
 * redraws RewardsScreenKt.StatusBadge with the captured text and two colors, while the Modifier
 * overload sets id 1 and calls b0.a_2.k with the two colors and that modifier. Neither stores
 * changedFlags or uses the incoming changed int; each passes a fixed constant through g0.r.H
 * instead.
 */
package app.rewards;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class RewardsHeaderLambda implements kotlin.jvm.functions.Function2 {
    public final int id;
    public final long $primaryColor;
    public final long $secondaryColor;
    /**
     * Holds a String for id 0 or a Modifier for id 1; invoke casts it by id, so the constructor
     * chosen fixes its type.
     */
    public final Object $content;

    public RewardsHeaderLambda(long primaryColor, long secondaryColor, Modifier content, int changedFlags) {
        this.id = 1;
        this.$primaryColor = primaryColor;
        this.$secondaryColor = secondaryColor;
        this.$content = content;
    }

    public RewardsHeaderLambda(String content, long primaryColor, long secondaryColor, int changedFlags) {
        this.id = 0;
        this.$content = content;
        this.$primaryColor = primaryColor;
        this.$secondaryColor = secondaryColor;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.id) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int changed = g0.r.H(439);
                RewardsScreenKt.StatusBadge((String) this.$content, this.$primaryColor, this.$secondaryColor, composer, changed);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int changed = g0.r.H(385);
                b0.a_2.k(this.$primaryColor, this.$secondaryColor, (Modifier) this.$content, composer, changed);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
