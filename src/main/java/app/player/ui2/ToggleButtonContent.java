/*
 * Draws one of two two-state icons, sized by $iconSize. With $classId 0 the boolean chooses
 * between exiting and entering fullscreen, and with any other id it chooses between pause and
 * play. Each pass runs the Compose skip check, then passes the chosen vector, its Spanish label, a
 * modifier built from $iconSize and D0.v_2.d to h1_2.a.
 */
package app.player.ui2;

import androidx.compose.runtime.Composer;

import D.K0_2;

import player.h1_2;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.FullscreenExitKt;
import androidx.compose.material.icons.filled.FullscreenKt;
import androidx.compose.material.icons.filled.PauseKt;
import androidx.compose.material.icons.filled.PlayArrowKt;

public final class ToggleButtonContent implements kotlin.jvm.functions.Function2 {
    public final int $classId;
    /**
     * Branch 0 reads this flag as the fullscreen state, whatever its name says: true shows the
     * exit-fullscreen icon.
     */
    public final boolean $isPlaying;
    public final float $iconSize;

    /**
     * The argument order is iconSize, classId, isPlaying, which is not the field order.
     */
    public ToggleButtonContent(float iconSize, int classId, boolean isPlaying) {
        this.$classId = classId;
        this.$isPlaying = isPlaying;
        this.$iconSize = iconSize;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        switch (this.$classId) {
            case 0:
                if ((((Number) changedArg).intValue() & 3) == 2) {
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return kotlin.Unit.INSTANCE;
                    }
                }
                boolean isFullscreen = this.$isPlaying;
                // true gives FullscreenExit labelled "Salir de pantalla completa"; false gives
                // Fullscreen labelled "Pantalla completa".
                ImageVector fullscreenIcon = isFullscreen ? FullscreenExitKt.getFullscreenExit(Icons.Filled.INSTANCE) : FullscreenKt.getFullscreen(Icons.Filled.INSTANCE);
                String description = isFullscreen ? "Salir de pantalla completa" : "Pantalla completa";
                long tint = D0.v_2.d;
                h1_2.a(fullscreenIcon, description, K0_2.o(w0.n_2.p, this.$iconSize), tint, composer, 3072, 0);
                return kotlin.Unit.INSTANCE;
            default:
                if ((((Number) changedArg).intValue() & 3) == 2) {
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return kotlin.Unit.INSTANCE;
                    }
                }
                boolean isPlaying = this.$isPlaying;
                // For example, true shows Pause labelled "Pausar", and false shows PlayArrow
                // labelled "Reproducir".
                ImageVector pauseIcon = isPlaying ? PauseKt.getPause(Icons.Filled.INSTANCE) : PlayArrowKt.getPlayArrow(Icons.Filled.INSTANCE);
                String playDescription = isPlaying ? "Pausar" : "Reproducir";
                long playTint = D0.v_2.d;
                // Both branches pass 3072 and a final 0 with a non-null modifier, so the icon
                // always takes the size given in $iconSize.
                h1_2.a(pauseIcon, playDescription, K0_2.o(w0.n_2.p, this.$iconSize), playTint, composer, 3072, 0);
                return kotlin.Unit.INSTANCE;
        }
    }
}
