package app.main;

import plan.PlanViewModel;

import runtime.state.a0;

/**
 * Effect body that opens the payment dialog only when the plan view model asks for it.
 */
public final class ConditionalFlagLambda extends Y7.i_2 implements g8.n_2 {
    public final PlanViewModel $viewModel;
    public final a0 $showPaymentDialog;

    public ConditionalFlagLambda(PlanViewModel planViewModel, a0 mutableState, W7.c_2 continuation) {
        super(2, continuation);
        this.$viewModel = planViewModel;
        this.$showPaymentDialog = mutableState;
    }

    @Override
    public final W7.c_2 create(Object obj, W7.c_2 continuation) {
        return new ConditionalFlagLambda(this.$viewModel, this.$showPaymentDialog, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ConditionalFlagLambda conditionalFlagLambda = (ConditionalFlagLambda) create((x9.y_2) obj, (W7.c_2) obj2);
        S7.r unit = S7.r.a;
        conditionalFlagLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a.a_2.O(obj);
        PlanViewModel planViewModel = this.$viewModel;
        if (planViewModel.shouldShowDialog()) {
            // The view model's shown mark and the UI flag are set together; when the check fails,
            // neither changes.
            planViewModel.dialogState.shown = true;
            a0 mutableState = this.$showPaymentDialog;
            mutableState.setValue(Boolean.TRUE);
        }
        return S7.r.a;
    }
}
