/*
 * Captures two booleans, five actions and a Modifier so one composable call can be repeated.
 * invoke casts its first argument to Composer, passes the captured values to k.e with
 * updateChangedFlags(1) as the flag word, and returns Unit. The captured values never change after
 * construction.
 */
package app.player.ui2;

import kotlin.jvm.functions.Function2;
import modifiers.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ToggleContent implements Function2 {
    public final boolean checked;
    public final boolean enabled;
    public final kotlin.jvm.functions.Function0 fifth;
    public final kotlin.jvm.functions.Function0 first;
    public final kotlin.jvm.functions.Function0 fourth;
    public final Modifier style;
    public final kotlin.jvm.functions.Function0 third;
    public final kotlin.jvm.functions.Function0 second;

    /**
     * Argument order differs from field order: enabled comes first and checked seventh, after the
     * five actions, so callers must place them by position.
     */
    public ToggleContent(boolean enabled, kotlin.jvm.functions.Function0 first, kotlin.jvm.functions.Function0 second, kotlin.jvm.functions.Function0 third, kotlin.jvm.functions.Function0 fourth, kotlin.jvm.functions.Function0 fifth, boolean checked, Modifier style, int flags) {
        this.enabled = enabled;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.checked = checked;
        this.style = style;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        androidx.leanback.transition.k.e(this.enabled, this.first, this.second, this.third, this.fourth, this.fifth, this.checked, this.style, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return kotlin.Unit.INSTANCE;
    }
}
