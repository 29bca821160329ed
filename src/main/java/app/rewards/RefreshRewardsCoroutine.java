/*
 * Coroutine body that asks the captured PlanViewModel to refresh its rewards and then completes
 * with Unit, never suspending. invoke builds a fresh instance through create for the given
 * continuation before running invokeSuspend, so each launch runs on its own copy while sharing the
 * same view model.
 */
package app.rewards;

import plan.PlanViewModel;

public final class RefreshRewardsCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final PlanViewModel $viewModel;

    public RefreshRewardsCoroutine(PlanViewModel viewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$viewModel = viewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new RefreshRewardsCoroutine(this.$viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((RefreshRewardsCoroutine) this.create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, before refreshRewards is ever reached.
        kotlin.ResultKt.throwOnFailure(result);
        this.$viewModel.refreshRewards();
        return kotlin.Unit.INSTANCE;
    }
}
