/*
 * Draws one icon for a player control as a composable Function2, choosing the control by kind and
 * the icon's state by a single boolean field. Each branch first checks whether the composer may
 * skip the group. If it may not, the branch picks an icon, a content description, a size passed to
 * K0_2.o and a tint, then calls h1_2.a.
 */
package app.livetv.ui;

import D.K0_2;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.FavoriteBorderKt;
import androidx.compose.material.icons.filled.FavoriteKt;
import androidx.compose.material.icons.filled.FullscreenExitKt;
import androidx.compose.material.icons.filled.FullscreenKt;
import androidx.compose.material.icons.filled.PauseKt;
import androidx.compose.material.icons.filled.PlayArrowKt;
import androidx.compose.ui.graphics.vector.ImageVector;

import D0.C_2;
import D0.v_2;

import kotlin.Unit;

import player.h1_2;
import player.i0_2;
import player.j0_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import app.ui.compose.MediaUiKt;

public final class ControlButtons implements Function2 {
    public final int kind;

    /**
     * Despite its name, this flag is read as favorite in kinds 1 and 4, as the tint switch in kind
     * 2, and as the fullscreen state in the default branch.
     */
    public final boolean playing;

    public ControlButtons(boolean playing, int kind) {
        this.kind = kind;
        this.playing = playing;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                // Skips the group when nothing changed and the composer allows it.
                if ((((Number) changedArg).intValue() & 3) == 2 && ((Composer) composer).getSkipping()) {
                    ((Composer) composer).skipToGroupEnd();
                } else {
                    boolean playing = this.playing;
                    // Playing shows the pause icon with a pause description, so the button offers
                    // the opposite of the current state. Not playing shows the play icon.
                    ImageVector icon = playing ? PauseKt.getPause(Icons.Filled.INSTANCE) : PlayArrowKt.getPlayArrow(Icons.Filled.INSTANCE);
                    String description = playing ? "Pausar" : "Reproducir";
                    // Kinds 0, 3, 5 and 6 draw the same play/pause pair. They differ only in the
                    // size given to K0_2.o (34, 32, 56 and 42) and in the tint and flag arguments
                    // given to h1_2.a.
                    h1_2.a(icon, description, K0_2.o(w0.n_2.p, 34), RadioPlayerScreenKt.getAccentColor(), composer, 3456, 0);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && ((Composer) composer).getSkipping()) {
                    ((Composer) composer).skipToGroupEnd();
                } else {
                    boolean favorite = this.playing;
                    ImageVector icon = favorite ? FavoriteKt.getFavorite(Icons.Filled.INSTANCE) : FavoriteBorderKt.getFavoriteBorder(Icons.Filled.INSTANCE);
                    String description = favorite ? "Quitar de favoritos" : "Agregar a favoritos";
                    Composer composerImpl = (Composer) composer;
                    // The replace group is opened before the tint is chosen and closed right
                    // after, on both outcomes of the ternary, so each start stays paired with its
                    // end as Compose requires.
                    composerImpl.startReplaceGroup(814192006);
                    // A favorite uses a fixed color literal through C_2.d. Otherwise the value
                    // consumed from j0_2.a is turned into a tint by i0_2.s.
                    long tint = favorite ? C_2.d(4293200148L) : i0_2.s(composerImpl.consume(j0_2.a));
                    composerImpl.endReplaceGroup();
                    h1_2.a(icon, description, K0_2.o(w0.n_2.p, 20), tint, composer, 384, 0);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerArg;

                if ((((Number) changedArg).intValue() & 3) == 2 && ((Composer) composer).getSkipping()) {
                    ((Composer) composer).skipToGroupEnd();
                } else {
                    // Kind 2 always draws the icon from MediaUiKt.z() with the fixed description
                    // Aleatorio; only its tint depends on the flag.
                    ImageVector icon = MediaUiKt.z();
                    long tint;
                    if (this.playing) {
                        Composer composerImpl = (Composer) composer;
                        // Each branch opens its own replace group under a distinct key, so the
                        // composer keeps the two tint paths apart when the flag flips between
                        // recompositions.
                        composerImpl.startReplaceGroup(-2075553965);
                        tint = i0_2.a(composerImpl.consume(j0_2.a));
                        composerImpl.endReplaceGroup();
                    } else {
                        Composer composerImpl = (Composer) composer;
                        composerImpl.startReplaceGroup(-2075551268);
                        tint = i0_2.s(composerImpl.consume(j0_2.a));
                        composerImpl.endReplaceGroup();
                    }
                    h1_2.a(icon, "Aleatorio", K0_2.o(w0.n_2.p, 22), tint, composer, 432, 0);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && ((Composer) composer).getSkipping()) {
                    ((Composer) composer).skipToGroupEnd();
                } else {
                    boolean playing = this.playing;
                    ImageVector icon = playing ? PauseKt.getPause(Icons.Filled.INSTANCE) : PlayArrowKt.getPlayArrow(Icons.Filled.INSTANCE);
                    String description = playing ? "Pausar" : "Reproducir";
                    // Kind 3 passes 0L as the tint and 8 as the last argument, where the other
                    // branches pass an explicit tint and 0.
                    h1_2.a(icon, description, K0_2.o(w0.n_2.p, 32), 0L, composer, 384, 8);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && ((Composer) composer).getSkipping()) {
                    ((Composer) composer).skipToGroupEnd();
                } else {
                    boolean favorite = this.playing;
                    ImageVector icon = favorite ? FavoriteKt.getFavorite(Icons.Filled.INSTANCE) : FavoriteBorderKt.getFavoriteBorder(Icons.Filled.INSTANCE);
                    String description = favorite ? "Quitar de favoritos" : "Agregar a favoritos";
                    long tint;
                    // Unlike kind 1, a favorite here takes its tint from the consumed value
                    // through i0_2.w rather than from a fixed literal.
                    if (favorite) {
                        Composer composerImpl = (Composer) composer;
                        composerImpl.startReplaceGroup(-1489859304);
                        tint = i0_2.w(composerImpl.consume(j0_2.a));
                        composerImpl.endReplaceGroup();
                    } else {
                        Composer composerImpl = (Composer) composer;
                        composerImpl.startReplaceGroup(-1489856925);
                        tint = i0_2.s(composerImpl.consume(j0_2.a));
                        composerImpl.endReplaceGroup();
                    }
                    h1_2.a(icon, description, K0_2.o(w0.n_2.p, 20), tint, composer, 384, 0);
                }
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && ((Composer) composer).getSkipping()) {
                    ((Composer) composer).skipToGroupEnd();
                } else {
                    boolean playing = this.playing;
                    ImageVector icon = playing ? PauseKt.getPause(Icons.Filled.INSTANCE) : PlayArrowKt.getPlayArrow(Icons.Filled.INSTANCE);
                    String description = playing ? "Pausar" : "Reproducir";
                    // Kinds 5 and 6 share the tint v_2.d and the flag 3456, and differ only in
                    // size, 56 against 42.
                    long tint = v_2.d;
                    h1_2.a(icon, description, K0_2.o(w0.n_2.p, 56), tint, composer, 3456, 0);
                }
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && ((Composer) composer).getSkipping()) {
                    ((Composer) composer).skipToGroupEnd();
                } else {
                    boolean playing = this.playing;
                    ImageVector icon = playing ? PauseKt.getPause(Icons.Filled.INSTANCE) : PlayArrowKt.getPlayArrow(Icons.Filled.INSTANCE);
                    String description = playing ? "Pausar" : "Reproducir";
                    long tint = v_2.d;
                    h1_2.a(icon, description, K0_2.o(w0.n_2.p, 42), tint, composer, 3456, 0);
                }
                return Unit.INSTANCE;
            }
            // Every kind outside 0 to 6, including negative values, lands here. true shows the
            // exit-fullscreen icon and false the enter-fullscreen icon.
            default: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && ((Composer) composer).getSkipping()) {
                    ((Composer) composer).skipToGroupEnd();
                } else {
                    boolean fullscreen = this.playing;
                    ImageVector icon = fullscreen ? FullscreenExitKt.getFullscreenExit(Icons.Filled.INSTANCE) : FullscreenKt.getFullscreen(Icons.Filled.INSTANCE);
                    String description = fullscreen ? "Salir de pantalla completa" : "Pantalla completa";
                    long tint = v_2.d;
                    h1_2.a(icon, description, K0_2.o(w0.n_2.p, 24), tint, composer, 3456, 0);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
