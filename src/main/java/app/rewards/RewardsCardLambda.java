/*
 * Restart callback that calls RewardsScreenKt.EditableField again with the value, modifier,
 * subtitle, maxLength, enabled and $$default captured at construction. The changed int passed to
 * invoke is read and discarded; the flags forwarded are built from the stored $$changed instead.
 */
package app.rewards;

import androidx.compose.runtime.Composer;

public final class RewardsCardLambda implements kotlin.jvm.functions.Function2 {
    public final String $value;
    public final kotlin.jvm.functions.Function1 $modifier;
    public final String $subtitle;
    public final int $maxLength;
    public final boolean $enabled;
    public final int $$changed;
    public final int $$default;

    public RewardsCardLambda(String value, kotlin.jvm.functions.Function1 modifier, String subtitle, int maxLength, boolean enabled, int changed, int defaults) {
        this.$value = value;
        this.$modifier = modifier;
        this.$subtitle = subtitle;
        this.$maxLength = maxLength;
        this.$enabled = enabled;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The stored $$changed has its lowest bit forced on before it is passed through g0.r.H.
        int changedFlags = g0.r.H(this.$$changed | 1);
        RewardsScreenKt.EditableField(this.$value, this.$modifier, this.$subtitle, this.$maxLength, this.$enabled, composer, changedFlags, this.$$default);
        return kotlin.Unit.INSTANCE;
    }
}
