/*
 * Defers one of two composable calls as a Function2. Kind 0 calls a.a_2.e with a label, a list, a
 * title and their callbacks. Kind 1 calls f0_2.b with a back action, a content lambda and styling
 * values. The two constructors store their arguments in the same generic fields in different
 * layouts, so each field's meaning depends on kind.
 */
package app.livetv.ui;

import D0.T_2;

import kotlin.Unit;

import player.S_2;
import player.V_2;
import player.f0_2;

import androidx.compose.runtime.Composer;
import g0.r;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

import androidx.compose.ui.Modifier;

import x.H_2;

public final class ScreenLambda implements Function2 {
    public final int kind;

    public final Object style;

    public final Object title;

    public final boolean enabled;

    public final Object extra;

    public final Object callback;

    public final Object theme;

    public final Object layout;

    public final Function0 onBack;

    /**
     * Kind 1 layout: style holds the content lambda and title holds the Modifier. extra, callback,
     * theme and layout hold T_2, S_2, V_2 and H_2 in that order, matching the argument order of
     * f0_2.b in invoke.
     */
    public ScreenLambda(Function0 onBack, androidx.compose.runtime.internal.ComposableLambda content, Modifier modifier, boolean enabled, T_2 shape, S_2 colors, V_2 elevation, H_2 border, int changedFlags) {
        this.kind = 1;
        this.onBack = onBack;
        this.style = content;
        this.title = modifier;
        this.enabled = enabled;
        this.extra = shape;
        this.callback = colors;
        this.theme = elevation;
        this.layout = border;
    }

    /**
     * Kind 0 layout: style holds the label, extra the list and title the title string. callback
     * and theme hold the two Function1 values and layout holds the Modifier, and invoke reads them
     * back in the argument order of a.a_2.e.
     */
    public ScreenLambda(String label, List items, String title, Function1 onSelect, Function1 onChange, Modifier modifier, boolean enabled, Function0 onBack, int changedFlags) {
        this.kind = 0;
        this.style = label;
        this.extra = items;
        this.title = title;
        this.callback = onSelect;
        this.theme = onChange;
        this.layout = modifier;
        this.enabled = enabled;
        this.onBack = onBack;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Each kind passes its own fixed constant to r.H, 12779521 here and 55 for kind 1,
                // rather than anything derived from changedArg.
                int updatedChanged = r.H(12779521);
                String label = (String) this.style;
                List items = (List) this.extra;
                String title = (String) this.title;
                Function1 onSelect = (Function1) this.callback;
                Function1 onChange = (Function1) this.theme;
                Modifier modifier = (Modifier) this.layout;
                boolean enabled = this.enabled;
                Function0 onBack = this.onBack;
                a.a_2.e(label, items, title, onSelect, onChange, modifier, enabled, onBack, composer, updatedChanged);
                return Unit.INSTANCE;
            }
            // Serves kind 1, the only other value the constructors set.
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int updatedChanged = r.H(55);
                f0_2.b(this.onBack, (androidx.compose.runtime.internal.ComposableLambda) this.style, (Modifier) this.title, this.enabled, (T_2) this.extra, (S_2) this.callback, (V_2) this.theme, (H_2) this.layout, composer, updatedChanged);
                return Unit.INSTANCE;
            }
        }
    }
}
