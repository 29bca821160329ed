package app.ui2;

import com.branodor.app.TvActivity;

import continuations.SuspendContinuation;
import core.UnitValue;
import functions.TwoArgFunction;
import intrinsics.SuspendState;
import launching.Launcher;
import launching.TaskScope;
import results.ResultChecks;
import suspending.SuspendBlock;

/**
 * Coroutine body bound to a TvActivity. It launches the channel and series collectors in the given
 * scope and returns Unit without waiting for them.
 */
public final class TvActivityStartCoroutine extends SuspendBlock implements TwoArgFunction {
    public Object L$0;
    public final TvActivity this$0;

    public TvActivityStartCoroutine(TvActivity activity, SuspendContinuation continuation) {
        super(2, continuation);
        this.this$0 = activity;
    }

    @Override
    public final SuspendContinuation create(Object obj, SuspendContinuation continuation) {
        TvActivityStartCoroutine tvActivityStartCoroutine = new TvActivityStartCoroutine(this.this$0, continuation);
        // L$0 holds the TaskScope that invokeSuspend reads back and launches into.
        tvActivityStartCoroutine.L$0 = obj;
        return tvActivityStartCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        TvActivityStartCoroutine tvActivityStartCoroutine = (TvActivityStartCoroutine) create((TaskScope) obj, (SuspendContinuation) obj2);
        UnitValue unit = UnitValue.INSTANCE;
        tvActivityStartCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendState suspendState = SuspendState.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown before either collector is launched.
        ResultChecks.rethrowFailure(obj);
        TaskScope scope = (TaskScope) this.L$0;
        TvActivity activity = this.this$0;
        // Each collector gets its own launch in the same scope. The order here is only the order
        // in which they are launched.
        Launcher.launch(scope, null, null, new ChannelFlowCollector(activity, null), 3);
        Launcher.launch(scope, null, null, new IxtaTorCollector(activity, null), 3);
        return UnitValue.INSTANCE;
    }
}
