/*
 * Suspend lambda that asks the captured PlanViewModel whether shouldShowRewardsPromo holds and, if
 * so, calls setGranjaPromoVista(true) on its promo flags and sets the captured dialog state to
 * true. When that check is false, neither value is touched. invoke copies the lambda through
 * create and runs invokeSuspend at once with Unit, returning Unit.
 */
package app.main;

import plan.PlanViewModel;

import androidx.compose.runtime.MutableState;

public final class ConditionalFlagLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final PlanViewModel $viewModel;
    public final MutableState $showPaymentDialog;

    public ConditionalFlagLambda(PlanViewModel planViewModel, MutableState mutableState, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$viewModel = planViewModel;
        this.$showPaymentDialog = mutableState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ConditionalFlagLambda(this.$viewModel, this.$showPaymentDialog, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ConditionalFlagLambda conditionalFlagLambda = (ConditionalFlagLambda) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        conditionalFlagLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // invoke only ever passes Unit, so this check passes there; a failure result would be
        // rethrown before either flag is written.
        kotlin.ResultKt.throwOnFailure(obj);
        PlanViewModel planViewModel = this.$viewModel;
        if (planViewModel.shouldShowRewardsPromo()) {
            planViewModel.getPromoFlags().setGranjaPromoVista(true);
            MutableState mutableState = this.$showPaymentDialog;
            mutableState.setValue(Boolean.TRUE);
        }
        return kotlin.Unit.INSTANCE;
    }
}
