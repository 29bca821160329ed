/*
 * Composable body that passes a stored Function0 to f3_2.p with the negation of inverted as the
 * third argument, so inverted true sends false. Kind 0 passes ComposableLambdaHolder.primaryLambda
 * as the seventh argument, and any other kind passes secondaryLambda. It emits nothing when the
 * low two flag bits equal 2 and the Composer is skipping.
 */
package app.ui.compat;

import player.f3_2;

import androidx.compose.runtime.Composer;

public final class ToggleComposableLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final kotlin.jvm.functions.Function0 action;
    public final boolean inverted;

    public ToggleComposableLambda(kotlin.jvm.functions.Function0 function0, boolean z, int i) {
        this.kind = i;
        this.action = function0;
        this.inverted = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (this.kind) {
            case 0:
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return kotlin.Unit.INSTANCE;
                    }
                }
                // 805306368 and 506 are fixed values shared by both branches; only the lambda
                // argument differs.
                f3_2.p(this.action, null, !this.inverted, null, null, null, ComposableLambdaHolder.primaryLambda, composer, 805306368, 506);
                return kotlin.Unit.INSTANCE;
            default:
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl2 = (Composer) composer;
                    if (composerImpl2.getSkipping()) {
                        composerImpl2.skipToGroupEnd();
                        return kotlin.Unit.INSTANCE;
                    }
                }
                f3_2.p(this.action, null, !this.inverted, null, null, null, ComposableLambdaHolder.secondaryLambda, composer, 805306368, 506);
                return kotlin.Unit.INSTANCE;
        }
    }
}
