/*
 * Renders one quality option's checkable control. After the Compose skip check, it remembers a
 * callback and passes the boxed $checked value, that callback and a tag built from $index to
 * u.i_2.a.
 */
package app.player.ui2;

import androidx.compose.runtime.Composer;

public final class QualityCheckContent implements kotlin.jvm.functions.Function2 {
    public final boolean $checked;
    public final int $index;

    public QualityCheckContent(boolean checked, int index) {
        this.$checked = checked;
        this.$index = index;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2) {
            Composer composerImpl = (Composer) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return kotlin.Unit.INSTANCE;
            }
        }
        // The slot is read once. If it holds the Composer.Companion.getEmpty() sentinel, NoOpCallbacks.Empty is stored,
        // so later calls reuse that stored callback.
        Boolean bool = $checked;
        Composer composerImpl2 = (Composer) composer;
        // This replace group must be closed by the endReplaceGroup below; removing either call
        // would leave the composer's groups unbalanced.
        composerImpl2.startReplaceGroup(1849434622);
        Object rememberedValue = composerImpl2.rememberedValue();
        if (rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = NoOpCallbacks.Empty;
            composerImpl2.updateRememberedValue(rememberedValue);
        }
        // The cast holds because the only value this code ever stores in the slot is
        // NoOpCallbacks.Empty.
        kotlin.jvm.functions.Function1 onCheckedChange = (kotlin.jvm.functions.Function1) rememberedValue;
        composerImpl2.endReplaceGroup();
        // For example, index 3 gives "quality_check_3", so the rows' tags differ only by their
        // index.
        String tag = "quality_check_" + $index;
        androidx.compose.runtime.internal.ComposableLambda content = QualityLambdas.content;
        u.i_2.a(bool, null, onCheckedChange, null, tag, null, composer, 1573248);
        return kotlin.Unit.INSTANCE;
    }
}
