package app.offline.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import D.K0_2;

import J0.f_2;

import player.h1_2;

import runtime.state.I_2;

/**
 * Both kinds draw the same label with the same arguments and the 26 modifier.
 */
public final class DownloadLabelLambda implements Function2 {

    public final int kind;

    public final f_2 modifier;

    public final String label;
    public final long size;

    public DownloadLabelLambda(f_2 parameterName, String loadSeriesData,
                               long loadSeries, int loadStreams) {
        // kind comes from the last constructor argument; any value other than 0 takes the default
        // case.
        this.kind = loadStreams;
        this.modifier = parameterName;
        this.label = loadSeriesData;
        this.size = loadSeries;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        switch (kind) {
            case 0: {
                g0.l $composer = (g0.l) o;
                // Flags whose low two bits equal 2, with E() true, call V() and draw nothing.
                if ((((Number) o2).intValue() & 3) != 2 || !((I_2) $composer).E()) {
                    h1_2.a(modifier, label,
                            K0_2.o(w0.n_2.p, 26),
                            size, $composer, 384, 0);
                } else {
                    ((I_2) $composer).V();
                }
                return Unit.INSTANCE;
            }
            default: {
                g0.l $composer = (g0.l) o;
                if ((((Number) o2).intValue() & 3) != 2 || !((I_2) $composer).E()) {
                    h1_2.a(modifier, label,
                            K0_2.o(w0.n_2.p, 26),
                            size, $composer, 384, 0);
                } else {
                    ((I_2) $composer).V();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
