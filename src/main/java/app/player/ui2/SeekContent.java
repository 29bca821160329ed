package app.player.ui2;

import app.player2.PlayerHelpers;

public final class SeekContent implements g8.n_2 {
    public final q0.d_2 $localNav;
    public final w0.n_2 $modifier;
    public final long $totalMs;
    public final g8.k $onSeek;
    public final long $index;

    public SeekContent(long index, long totalMs, g8.k onSeek, w0.n_2 modifier, q0.d_2 localNav, int mask) {
        this.$localNav = localNav;
        this.$modifier = modifier;
        this.$onSeek = onSeek;
        this.$index = index;
        this.$totalMs = totalMs;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        g0.l composer = (g0.l) composerArg;
        int updateChangedFlags = g0.r.H(1);
        PlayerHelpers.SeekBar(this.$index, this.$totalMs, this.$onSeek, this.$modifier, this.$localNav, composer, updateChangedFlags);
        return S7.r.a;
    }
}
