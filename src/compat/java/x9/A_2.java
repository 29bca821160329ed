// Stands for an R8-merged kotlinx.coroutines helper class: BuildersKt.launch$default (w),
// CoroutineScopeKt.cancel (h), CoroutineScopeKt.CoroutineScope(context) (a), and the JobSupport
// internals JobSupportKt.COMPLETING_WAITING_CHILDREN (e) and JobSupportKt.unboxState (D).
package x9;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupportKt;

public final class A_2 {
    private A_2() {}

    /** JobSupportKt.COMPLETING_WAITING_CHILDREN */
    public static final Object e = JobSupportKt.COMPLETING_WAITING_CHILDREN;

    /** JobSupportKt.unboxState */
    public static Object D(Object state) {
        return JobSupportKt.unboxState(state);
    }

    /** BuildersKt.launch$default: bit 1 of mask = default context, bit 2 = default start. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Job w(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        if ((mask & 1) != 0) context = EmptyCoroutineContext.INSTANCE;
        if ((mask & 2) != 0) start = CoroutineStart.DEFAULT;
        return BuildersKt.launch(scope, context, start, block);
    }

    /** CoroutineScopeKt.cancel(scope, cause) */
    public static void h(CoroutineScope scope, java.util.concurrent.CancellationException cause) {
        CoroutineScopeKt.cancel(scope, cause);
    }

    /** CoroutineScopeKt.CoroutineScope(context) */
    public static CoroutineScope a(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }
}
