package app.main;

import plan.PlanViewModel;

/**
 * Effect body that calls refresh on the plan view model each time the effect body runs.
 */
public final class RefreshLambda extends Y7.i_2 implements g8.n_2 {
    public final PlanViewModel $viewModel;

    public RefreshLambda(PlanViewModel planViewModel, W7.c_2 continuation) {
        super(2, continuation);
        this.$viewModel = planViewModel;
    }

    @Override
    public final W7.c_2 create(Object obj, W7.c_2 continuation) {
        return new RefreshLambda(this.$viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance for the new continuation and runs its body at once.
        RefreshLambda refreshLambda = (RefreshLambda) create((x9.y_2) obj, (W7.c_2) obj2);
        S7.r unit = S7.r.a;
        refreshLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a.a_2.O(obj);
        this.$viewModel.refresh();
        return S7.r.a;
    }
}
