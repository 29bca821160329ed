// Stands for an R8-merged helper class that the minifier placed in androidx.leanback.transition. Only its
// library members are here: n = SnapshotStateKt.collectAsState(StateFlow) (compose runtime),
// m = FlowExtKt.collectAsStateWithLifecycle(Flow, initial, Lifecycle, minActiveState, context)
// (lifecycle-runtime-compose), r = WorkSpecKt.generationalId(WorkSpec) (work-runtime).
package androidx.leanback.transition;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.compose.FlowExtKt;
import androidx.work.impl.model.WorkGenerationalId;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

public final class k {
    private k() {}

    /** flow.collectAsState() inside a composition, called with its composer. */
    public static <T> State<T> n(StateFlow<? extends T> flow, Composer composer) {
        return SnapshotStateKt.collectAsState(flow, EmptyCoroutineContext.INSTANCE, composer, 0, 0);
    }

    /** flow.collectAsStateWithLifecycle(initial, lifecycle, minActiveState, context), called with its composer. */
    public static <T> State<T> m(Flow<? extends T> flow, T initial, Lifecycle lifecycle, Lifecycle.State minActiveState,
            CoroutineContext context, Composer composer, int changed) {
        return FlowExtKt.collectAsStateWithLifecycle(flow, initial, lifecycle, minActiveState, context, composer, changed, 0);
    }

    /** WorkSpec.generationalId() */
    public static WorkGenerationalId r(WorkSpec workSpec) {
        return WorkSpecKt.generationalId(workSpec);
    }
}
