/*
 * A coroutine body that, once launched, calls refresh on the held view model and finishes with
 * Unit. It never suspends, so invokeSuspend runs straight through in one pass.
 */
package app.rewards;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import plan.PlanViewModel;

public final class RefreshRewardsAction extends SuspendLambda implements Function2<Object, Object, Object> {

    public final PlanViewModel viewModel;

    public RefreshRewardsAction(PlanViewModel planViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = planViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RefreshRewardsAction(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke makes a fresh copy bound to the given continuation and starts it at once
        // with Unit as its first result.
        return ((RefreshRewardsAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, before any refresh is asked for.
        ResultKt.throwOnFailure(obj);
        this.viewModel.refresh();
        return Unit.INSTANCE;
    }
}
