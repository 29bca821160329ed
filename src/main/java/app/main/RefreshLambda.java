/*
 * Suspend lambda that calls refresh on the captured PlanViewModel. invoke builds a fresh copy with
 * create and runs its invokeSuspend at once with Unit, returning Unit whatever invokeSuspend
 * returns. RewardsScreenContent remembers one per view model instance and hands it to g0.r.f with
 * Unit.
 */
package app.main;

import plan.PlanViewModel;

public final class RefreshLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final PlanViewModel $viewModel;

    public RefreshLambda(PlanViewModel planViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$viewModel = planViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new RefreshLambda(this.$viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        RefreshLambda refreshLambda = (RefreshLambda) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        refreshLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed result would be rethrown here, before refresh runs.
        kotlin.ResultKt.throwOnFailure(obj);
        this.$viewModel.refresh();
        return kotlin.Unit.INSTANCE;
    }
}
