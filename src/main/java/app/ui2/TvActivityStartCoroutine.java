/*
 * Coroutine body for TvActivity that launches two collectors, ChannelFlowCollector and
 * IxtaTorCollector, into the TaskScope it is started with. create makes a fresh instance for the
 * same activity and stores the scope in L$0. invoke creates one and runs invokeSuspend straight
 * away with Unit, then returns Unit.
 */
package app.ui2;

import com.branodor.app.TvActivity;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import launching.Launcher;
import launching.TaskScope;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class TvActivityStartCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final TvActivity this$0;

    public TvActivityStartCoroutine(TvActivity activity, Continuation continuation) {
        super(2, continuation);
        this.this$0 = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        TvActivityStartCoroutine tvActivityStartCoroutine = new TvActivityStartCoroutine(this.this$0, continuation);
        tvActivityStartCoroutine.L$0 = obj;
        return tvActivityStartCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        TvActivityStartCoroutine tvActivityStartCoroutine = (TvActivityStartCoroutine) create((TaskScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        tvActivityStartCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result is rethrown here, so neither collector starts.
        ResultKt.throwOnFailure(obj);
        TaskScope scope = (TaskScope) this.L$0;
        TvActivity activity = this.this$0;
        // Both launches get the activity and a null continuation. The method returns right after
        // the second launch call returns.
        Launcher.launch(scope, null, null, new ChannelFlowCollector(activity, null), 3);
        Launcher.launch(scope, null, null, new IxtaTorCollector(activity, null), 3);
        return Unit.INSTANCE;
    }
}
