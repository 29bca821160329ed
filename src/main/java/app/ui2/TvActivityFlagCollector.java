/*
 * Collector that turns a true Boolean into a TvActivity reload. Kind 0 handles the view model's
 * primaryReloadFlag, and any other kind handles secondaryReloadFlag. On true it first sets that
 * flag back to false and then calls TvActivity.reload. A false value does nothing, and every path
 * returns Unit without suspending.
 */
package app.ui2;

import com.branodor.app.TvActivity;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import flows.ValueCollector;

public final class TvActivityFlagCollector implements ValueCollector {
    public final int kind;
    public final TvActivity activity;

    public TvActivityFlagCollector(TvActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        TvActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                // The value is unboxed directly, so a null or non-Boolean emission throws here.
                if (((Boolean) obj).booleanValue()) {
                    int marker = TvActivity.staticMarker;
                    // Clearing the flag happens before reload, so the flag already reads false
                    // while reload runs.
                    activity.getViewModel().primaryReloadFlag.updateState(null, Boolean.FALSE);
                    TvActivity.reload(activity);
                }
                return unit;
            default:
                if (((Boolean) obj).booleanValue()) {
                    int marker = TvActivity.staticMarker;
                    activity.getViewModel().secondaryReloadFlag.updateState(null, Boolean.FALSE);
                    TvActivity.reload(activity);
                }
                return unit;
        }
    }
}
