package app.rewards;

public final class RewardsCardLambda implements g8.n_2 {
    public final String $value;
    public final g8.k $modifier;
    public final String $subtitle;
    public final int $maxLength;
    public final boolean $enabled;
    public final int $$changed;
    public final int $$default;

    public RewardsCardLambda(String value, g8.k modifier, String subtitle, int maxLength, boolean enabled, int changed, int defaults) {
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
        g0.l composer = (g0.l) composerArg;
        ((Number) changedArg).intValue();
        // The low bit is forced on before g0.r.H, so a captured 6 becomes 7. The defaults mask
        // goes through unchanged.
        int changedFlags = g0.r.H(this.$$changed | 1);
        RewardsScreenKt.EditableField(this.$value, this.$modifier, this.$subtitle, this.$maxLength, this.$enabled, composer, changedFlags, this.$$default);
        return S7.r.a;
    }
}
