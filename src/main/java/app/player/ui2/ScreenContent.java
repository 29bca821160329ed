/*
 * Captures three booleans, nine actions, a Modifier and changed flags so the same composable call
 * can be repeated with a given Composer. invoke replays the captured values into k.c in a fixed
 * order, adds two flag words, and returns Unit. All fields are final, so every replay uses the
 * values given at construction.
 */
package app.player.ui2;

import kotlin.jvm.functions.Function2;
import modifiers.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ScreenContent implements Function2 {
    public final kotlin.jvm.functions.Function0 second;
    public final kotlin.jvm.functions.Function0 third;
    public final kotlin.jvm.functions.Function0 fourth;
    public final kotlin.jvm.functions.Function0 fifth;
    public final kotlin.jvm.functions.Function0 sixth;
    public final kotlin.jvm.functions.Function0 seventh;
    public final kotlin.jvm.functions.Function0 eighth;
    public final kotlin.jvm.functions.Function0 ninth;
    public final kotlin.jvm.functions.Function0 tenth;
    public final boolean twelfth;
    public final boolean thirteenth;
    public final Modifier style;
    public final boolean fourteenth;
    public final int flags;

    /**
     * Argument order differs from field order: the three booleans come first here, then the
     * actions second to tenth, then style and the two int values.
     */
    public ScreenContent(boolean twelfth, boolean thirteenth, boolean fourteenth, kotlin.jvm.functions.Function0 second, kotlin.jvm.functions.Function0 third, kotlin.jvm.functions.Function0 fourth, kotlin.jvm.functions.Function0 fifth, kotlin.jvm.functions.Function0 sixth, kotlin.jvm.functions.Function0 seventh, kotlin.jvm.functions.Function0 eighth, kotlin.jvm.functions.Function0 ninth, kotlin.jvm.functions.Function0 tenth, Modifier style, int defaultFlags, int flags) {
        this.twelfth = twelfth;
        this.thirteenth = thirteenth;
        this.fourteenth = fourteenth;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
        this.ninth = ninth;
        this.tenth = tenth;
        this.style = style;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The first flag word is updateChangedFlags(1) and the second is the stored flags run
        // through updateChangedFlags. The nine actions share one type, so a swap among them
        // compiles silently; keep this order.
        androidx.leanback.transition.k.c(this.twelfth, this.thirteenth, this.fourteenth, this.second, this.third, this.fourth, this.fifth, this.sixth, this.seventh, this.eighth, this.ninth, this.tenth, this.style, composer, RecomposeScopeImplKt.updateChangedFlags(1), RecomposeScopeImplKt.updateChangedFlags(this.flags));
        return kotlin.Unit.INSTANCE;
    }
}
