/*
 * Draws a close icon labelled Detener, sized through K0_2.o with 20 and tinted with
 * RadioPlayerScreenKt.getStatusColor(). It is a stateless composable body, and PlayerStyles wraps
 * this class's shared INSTANCE into its stop lambda.
 */
package app.livetv.ui;

import D.K0_2;

import kotlin.Unit;

import player.h1_2;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class StopButton implements Function2 {
    /**
     * A single shared instance is enough because the class has no fields and every call draws the
     * same icon.
     */
    public static final StopButton INSTANCE = new StopButton();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Draws unless nothing changed and the composer may skip this group.
        if ((((Number) changedArg).intValue() & 3) != 2 || !((Composer) composer).getSkipping()) {
            ImageVector stopIcon = androidx.compose.material.icons.filled.CloseKt.getClose(androidx.compose.material.icons.Icons.Filled.INSTANCE);
            h1_2.a(stopIcon, "Detener", K0_2.o(w0.n_2.p, 20), RadioPlayerScreenKt.getStatusColor(),
                    composer, 3504, 0);
        } else {
            ((Composer) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
