package app.player.ui2;

public final class QualityCheckContent implements g8.n_2 {
    public final boolean $checked;
    public final int $index;

    public QualityCheckContent(boolean checked, int index) {
        this.$checked = checked;
        this.$index = index;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        g0.l composer = (g0.l) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2) {
            runtime.state.I_2 composerImpl = (runtime.state.I_2) composer;
            if (composerImpl.E()) {
                composerImpl.V();
                return S7.r.a;
            }
        }
        // The slot is read once. If it holds the g0.k.a sentinel, NoOpCallbacks.Empty is stored,
        // so later calls reuse that stored callback.
        Boolean bool = $checked;
        runtime.state.I_2 composerImpl2 = (runtime.state.I_2) composer;
        // This b0 call is matched by the p(false) after the lookup.
        composerImpl2.b0(1849434622);
        Object rememberedValue = composerImpl2.P();
        if (rememberedValue == g0.k.a) {
            rememberedValue = NoOpCallbacks.Empty;
            composerImpl2.m0(rememberedValue);
        }
        g8.k onCheckedChange = (g8.k) rememberedValue;
        composerImpl2.p(false);
        // The tag is unique per row: index 2 gives "quality_check_2".
        String tag = "quality_check_" + $index;
        q0.d_2 content = QualityLambdas.content;
        u.i_2.a(bool, null, onCheckedChange, null, tag, null, composer, 1573248);
        return S7.r.a;
    }
}
