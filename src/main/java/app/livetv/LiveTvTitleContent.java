/*
 * Draws the fixed title text "TV en Vivo" through W4_2.b, and returns early when the changed flags
 * and the composer allow the group to be skipped.
 */
package app.livetv;

import kotlin.Unit;

import player.W4_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;

public final class LiveTvTitleContent implements kotlin.jvm.functions.Function2 {
    /**
     * The class has no fields, so one shared instance serves every caller.
     */
    public static final LiveTvTitleContent INSTANCE = new LiveTvTitleContent();

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Nothing changed and the composer may skip: leave the group as it is.
        if ((((Number) changedArg).intValue() & 3) == 2) {
            Composer composerImpl = (Composer) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        // Every argument except the composer is a constant, so each call draws the same title.
        W4_2.b("TV en Vivo", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
        return Unit.INSTANCE;
    }
}
