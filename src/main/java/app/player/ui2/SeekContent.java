/*
 * Wraps a stored seek bar call for Compose. invoke calls PlayerHelpers.SeekBar with the captured
 * values, using flags from g0.r.H(1) rather than the incoming changed value.
 */
package app.player.ui2;

import androidx.compose.runtime.Composer;

import app.player2.PlayerHelpers;
import androidx.compose.ui.Modifier;

public final class SeekContent implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.runtime.internal.ComposableLambda $localNav;
    public final Modifier $modifier;
    public final long $totalMs;
    public final kotlin.jvm.functions.Function1 $onSeek;
    public final long $index;

    /**
     * The constructor order is index, totalMs, onSeek, modifier, localNav, and SeekBar receives
     * them in that same order, with $index as the first long argument.
     */
    public SeekContent(long index, long totalMs, kotlin.jvm.functions.Function1 onSeek, Modifier modifier, androidx.compose.runtime.internal.ComposableLambda localNav, int mask) {
        this.$localNav = localNav;
        this.$modifier = modifier;
        this.$onSeek = onSeek;
        this.$index = index;
        this.$totalMs = totalMs;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int updateChangedFlags = g0.r.H(1);
        // The composer from the first invoke argument is passed through, so SeekBar composes into
        // the caller's current group.
        PlayerHelpers.SeekBar(this.$index, this.$totalMs, this.$onSeek, this.$modifier, this.$localNav, composer, updateChangedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
