/*
 * Replays a saved series composable call: kind 0 calls ComposeHelpers.SeriesHeader and any other
 * kind calls AppUiUtils.seriesDetails, both with the same series and Modifier.
 */
package app.offline.ui;

import androidx.compose.runtime.Composer;

import com.branodor.features.series.data.model.SeriesModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import g0.r;

import app.ui.ComposeHelpers;

import app.ui.util.AppUiUtils;
import androidx.compose.ui.Modifier;

public final class SeriesComposableLambda implements Function2 {

    public final int kind;

    public final SeriesModel series;

    /**
     * A Modifier, passed as the second argument of either call.
     */
    public final Modifier callbacks;

    /**
     * The caller's changed bits, forwarded as r.H(changed | 1), so 2 becomes r.H(3).
     */
    public final int changed;

    /**
     * The third argument is the saved changed value, and the fourth selects the branch.
     */
    public SeriesComposableLambda(SeriesModel $series, Modifier $callbacks,
                                  int $changed, int openSeriel) {
        this.kind = openSeriel;
        this.series = $series;
        this.callbacks = $callbacks;
        this.changed = $changed;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        switch (kind) {
            case 0: {
                Composer $composer = (Composer) o;
                ((Number) o2).intValue();
                int $changed = r.H(changed | 1);
                ComposeHelpers.SeriesHeader(series, callbacks, $composer, $changed);
                return Unit.INSTANCE;
            }
            default: {
                Composer $composer = (Composer) o;
                ((Number) o2).intValue();
                int $changed = r.H(changed | 1);
                // Same arguments and flags as kind 0; only the target differs.
                AppUiUtils.seriesDetails(series, callbacks, $composer, $changed);
                return Unit.INSTANCE;
            }
        }
    }
}
