/*
 * Replays a saved h1_2.a call with an ImageVector, a label, a long and a fixed K0_2.o(w0.n_2.p,
 * 26) modifier. Both branches of the kind switch make the same call, so every kind draws the same
 * way.
 */
package app.offline.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import D.K0_2;

import androidx.compose.ui.graphics.vector.ImageVector;

import player.h1_2;

import androidx.compose.runtime.Composer;

public final class DownloadLabelLambda implements Function2 {

    public final int kind;

    /**
     * The ImageVector passed as h1_2.a's first argument.
     */
    public final ImageVector modifier;

    public final String label;
    /**
     * Passed as h1_2.a's fourth argument.
     */
    public final long size;

    public DownloadLabelLambda(ImageVector parameterName, String loadSeriesData,
                               long loadSeries, int loadStreams) {
        // The last constructor argument selects the branch.
        this.kind = loadStreams;
        this.modifier = parameterName;
        this.label = loadSeriesData;
        this.size = loadSeries;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        switch (kind) {
            case 0: {
                Composer $composer = (Composer) o;
                // Skips to the group end only when the low two bits of the second argument are 2
                // and the Composer is skipping; any other combination draws.
                if ((((Number) o2).intValue() & 3) != 2 || !((Composer) $composer).getSkipping()) {
                    h1_2.a(modifier, label,
                            K0_2.o(w0.n_2.p, 26),
                            size, $composer, 384, 0);
                } else {
                    ((Composer) $composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer $composer = (Composer) o;
                if ((((Number) o2).intValue() & 3) != 2 || !((Composer) $composer).getSkipping()) {
                    h1_2.a(modifier, label,
                            K0_2.o(w0.n_2.p, 26),
                            size, $composer, 384, 0);
                } else {
                    ((Composer) $composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
