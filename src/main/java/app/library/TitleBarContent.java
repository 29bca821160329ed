package app.library;

import androidx.leanback.widget.V_2;

import app.password.ResellerScreensKt;

/**
 * Forwards the stored arguments to one of two text composables. Kind 0 uses V_2.d, and every other
 * kind uses ResellerScreensKt.LabeledText.
 */
public final class TitleBarContent implements g8.n_2 {
    public final int kind;
    public final String title;
    public final String subtitle;
    public final String label;
    public final w0.q_2 modifier;
    public final int flags;

    public TitleBarContent(String title, String subtitle, String label, w0.q_2 modifier, int flags, int kind) {
        this.kind = kind;
        this.title = title;
        this.subtitle = subtitle;
        this.label = label;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int changedBits;
        g0.l composer = (g0.l) composerArg;
        switch (this.kind) {
            case 0:
                // The low bit is forced on in the stored flags before they pass through g0.r.H.
                // The changedArg given to invoke is ignored.
                changedBits = g0.r.H(flags | 1);
                V_2.d(title, subtitle, label, modifier, composer, changedBits);
                return S7.r.a;
        }
        changedBits = g0.r.H(flags | 1);
        ResellerScreensKt.LabeledText(title, subtitle, label, modifier, composer, changedBits);
        return S7.r.a;
    }
}
