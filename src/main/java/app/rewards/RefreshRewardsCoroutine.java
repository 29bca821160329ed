package app.rewards;

import plan.PlanViewModel;

public final class RefreshRewardsCoroutine extends Y7.i_2 implements g8.n_2 {
    public final PlanViewModel $viewModel;

    public RefreshRewardsCoroutine(PlanViewModel viewModel, W7.c_2 continuation) {
        super(2, continuation);
        this.$viewModel = viewModel;
    }

    @Override
    public final W7.c_2 create(Object value, W7.c_2 continuation) {
        return new RefreshRewardsCoroutine(this.$viewModel, continuation);
    }

    /**
     * Each call builds a fresh instance through create, so no field is shared between runs.
     */
    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((RefreshRewardsCoroutine) this.create((x9.y_2) scope, (W7.c_2) continuation)).invokeSuspend(S7.r.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The body never suspends. It calls refreshRewards once and returns S7.r.a.
        X7.a_2 suspended = X7.a_2.COROUTINE_SUSPENDED;
        a.a_2.O(result);
        this.$viewModel.refreshRewards();
        return S7.r.a;
    }
}
