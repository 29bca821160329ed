/*
 * Captures three strings, four actions, a ModifierCompanion and an int of changed flags so one
 * composable call can be replayed later with a given Composer. invoke casts its first argument to
 * Composer, forwards every captured value to h_2.e in constructor order, and returns Unit. Each
 * replay reads the same captured values.
 */
package app.player.ui2;

import kotlin.jvm.functions.Function2;
import modifiers.ModifierCompanion;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ButtonContent implements Function2 {
    public final String firstText;
    public final String secondText;
    public final String thirdText;
    public final kotlin.jvm.functions.Function0 firstAction;
    public final kotlin.jvm.functions.Function0 secondAction;
    public final kotlin.jvm.functions.Function0 thirdAction;
    public final kotlin.jvm.functions.Function0 fourthAction;
    public final ModifierCompanion theme;
    /**
     * Changed flags from the original call; invoke sets the low bit on them before passing them
     * through updateChangedFlags.
     */
    public final int flags;

    public ButtonContent(String firstText, String secondText, String thirdText, kotlin.jvm.functions.Function0 firstAction, kotlin.jvm.functions.Function0 secondAction, kotlin.jvm.functions.Function0 thirdAction, kotlin.jvm.functions.Function0 fourthAction, ModifierCompanion theme, int flags) {
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.fourthAction = fourthAction;
        this.theme = theme;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // Several arguments share a type, so swapping two of them still compiles but passes the
        // wrong value; keep this order in step with the constructor.
        androidx.leanback.transition.h_2.e(this.firstText, this.secondText, this.thirdText, this.firstAction, this.secondAction, this.thirdAction, this.fourthAction, this.theme, composer, changedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
