/*
 * Stateless composable body kept as a single INSTANCE, which ComposableLambdaHolder wraps as
 * updateLambda. It passes the fixed text Nueva versión disponible to W4_2.b. When the low two flag
 * bits equal 2 and the Composer is skipping, skipToGroupEnd keeps the earlier output instead.
 */
package app.ui.compat;

import player.W4_2;

import androidx.compose.runtime.Composer;

public final class UpdateNoticeLambda implements kotlin.jvm.functions.Function2 {
    public static final UpdateNoticeLambda INSTANCE = new UpdateNoticeLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) == 2) {
            Composer composerImpl = (Composer) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return kotlin.Unit.INSTANCE;
            }
        }
        W4_2.b("Nueva versión disponible", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
        return kotlin.Unit.INSTANCE;
    }
}
