/*
 * Defers a call to RadioPlayerScreenKt.EqualizerBar with a stored size and color, as a Function2
 * over a Composer. The flags passed on are built from the stored changed value, not from the
 * argument given to invoke.
 */
package app.livetv.ui;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import g0.r;

import kotlin.jvm.functions.Function2;

public final class PlaybackSizeLambda implements Function2 {

    public final float size;

    public final long color;

    public final int changed;

    public PlaybackSizeLambda(float size, int changed, long color) {
        this.size = size;
        this.color = color;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The lowest bit is forced on: a stored changed of 6 reaches r.H as 7, while an odd value
        // such as 5 passes through as 5.
        int updatedChanged = r.H(this.changed | 1);
        RadioPlayerScreenKt.EqualizerBar(this.size, this.color, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
