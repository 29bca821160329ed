/*
 * Holds three strings, a Modifier and flags, and on invoke forwards them with the Composer to
 * V_2.d when kind is 0, or to ResellerScreensKt.LabeledText for any other kind.
 */
package app.library;

import androidx.compose.runtime.Composer;

import androidx.leanback.widget.V_2;

import app.password.ResellerScreensKt;
import androidx.compose.ui.Modifier;

public final class TitleBarContent implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final String title;
    public final String subtitle;
    public final String label;
    public final Modifier modifier;
    public final int flags;

    public TitleBarContent(String title, String subtitle, String label, Modifier modifier, int flags, int kind) {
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
        Composer composer = (Composer) composerArg;
        switch (this.kind) {
            case 0:
                // flags | 1 sets bit 0 before g0.r.H, so flags 4 becomes 5 while an odd value
                // stays the same; changedArg is not read.
                changedBits = g0.r.H(flags | 1);
                V_2.d(title, subtitle, label, modifier, composer, changedBits);
                return kotlin.Unit.INSTANCE;
        }
        changedBits = g0.r.H(flags | 1);
        ResellerScreensKt.LabeledText(title, subtitle, label, modifier, composer, changedBits);
        return kotlin.Unit.INSTANCE;
    }
}
