/*
 * Replays a saved download-status composable call: kind 0 calls UiLambdaKt.DownloadStatusIndicator
 * and any other kind calls MovieCardKt.downloadStatusIcon, each with the same status, progress and
 * retry callback.
 */
package app.offline.ui;

import androidx.compose.runtime.Composer;

import com.branodor.features.offline.data.model.DownloadStatus;

import app.ui.components.MovieCardKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import g0.r;

public final class DownloadStatusLambda implements Function2 {

    public final int kind;

    public final DownloadStatus status;
    /**
     * Passed through unchanged as the second argument of either call.
     */
    public final float progress;
    public final Function0 onRetry;

    /**
     * The caller's changed bits, sent on as r.H(changed | 1); a saved 0 becomes r.H(1).
     */
    public final int changed;

    /**
     * The fourth argument becomes changed, and the fifth picks the branch.
     */
    public DownloadStatusLambda(DownloadStatus status, float progress,
                                Function0 onRetry, int progressDeadline,
                                int compactHiltNavGraph) {
        this.kind = compactHiltNavGraph;
        this.status = status;
        this.progress = progress;
        this.onRetry = onRetry;
        this.changed = progressDeadline;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        switch (kind) {
            case 0: {
                Composer $composer = (Composer) o;
                ((Number) o2).intValue();
                int $changed = r.H(changed | 1);
                UiLambdaKt.DownloadStatusIndicator(status, progress, onRetry, $composer, $changed);
                return Unit.INSTANCE;
            }
            default: {
                Composer $composer = (Composer) o;
                ((Number) o2).intValue();
                int $changed = r.H(changed | 1);
                // Same arguments and flags as the kind 0 branch; only the target differs.
                MovieCardKt.downloadStatusIcon(status, progress, onRetry, $composer, $changed);
                return Unit.INSTANCE;
            }
        }
    }
}
