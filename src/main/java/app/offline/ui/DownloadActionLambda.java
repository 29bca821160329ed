/*
 * Replays one saved icon-and-text composable call chosen by kind: 0 calls
 * MediaUiKt.FavoriteButton, 1 calls ResultKt.render, and any other value calls h1_2.b. The first
 * constructor takes kind from its last argument and stores an ImageVector and a Function0. The
 * second fixes kind at 2 and stores a J_2 and a Modifier in the same slots.
 */
package app.offline.ui;

import androidx.compose.runtime.Composer;

import app.ui.result.ResultKt;

import app.ui.compose.MediaUiKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import J0.J_2;
import androidx.compose.ui.graphics.vector.ImageVector;

import player.h1_2;

import g0.r;
import androidx.compose.ui.Modifier;

public final class DownloadActionLambda implements Function2 {

    public final int kind;

    public final Object target;

    public final String title;
    /**
     * A long passed third to the kind 0 and 1 calls and fourth to h1_2.b.
     */
    public final long timeout;
    /**
     * Holds a Function0 for kinds 0 and 1 and a Modifier for kind 2; each branch casts it
     * accordingly.
     */
    public final Object onClick;
    /**
     * The caller's changed bits; each branch passes r.H(flags | 1), so flags of 4 become r.H(5).
     */
    public final int flags;

    public DownloadActionLambda(ImageVector avatarUrl, String loadingMessage,
                                long initialLoading, Function0 onPlayersLoaded,
                                int trucoMessage, int composerProvider) {
        this.kind = composerProvider;
        this.target = avatarUrl;
        this.title = loadingMessage;
        this.timeout = initialLoading;
        this.onClick = onPlayersLoaded;
        this.flags = trucoMessage;
    }

    /**
     * Argument order differs from the first constructor: the long comes fourth, and no kind is
     * passed.
     */
    public DownloadActionLambda(J_2 value, String errors, Modifier onChange,
                                long onSend, int textStyle) {
        this.kind = 2;
        this.target = value;
        this.title = errors;
        this.onClick = onChange;
        this.timeout = onSend;
        this.flags = textStyle;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        switch (kind) {
            case 0: {
                Composer $composer = (Composer) o;
                ((Number) o2).intValue();
                int $changed = r.H(flags | 1);
                MediaUiKt.FavoriteButton((ImageVector) target, title, timeout,
                        (Function0) onClick, $composer, $changed);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer $composer = (Composer) o;
                ((Number) o2).intValue();
                int $changed = r.H(flags | 1);
                ResultKt.render((ImageVector) target, title, timeout,
                        (Function0) onClick, $composer, $changed);
                return Unit.INSTANCE;
            }
            default: {
                Composer $composer = (Composer) o;
                ((Number) o2).intValue();
                int $changed = r.H(flags | 1);
                Modifier textStyle = (Modifier) onClick;
                long subtitle = timeout;
                h1_2.b((J_2) target, title, textStyle, subtitle, $composer, $changed);
                return Unit.INSTANCE;
            }
        }
    }
}
