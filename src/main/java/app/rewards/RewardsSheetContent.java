package app.rewards;

import player.f3_2;

import runtime.state.I_2;
import runtime.state.a0;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import plan.PlanViewModel;

/**
 * Sheet body that builds a remembered click action from the view model and four states, then hands
 * it with the warning content to f3_2.p.
 */
public final class RewardsSheetContent implements Function2 {

    public final PlanViewModel viewModel;

    public final int amount;

    public final a0 firstKeyState;

    public final a0 secondKeyState;

    public final a0 firstExtraState;

    public final a0 secondExtraState;

    public RewardsSheetContent(PlanViewModel planViewModel, int amount, a0 firstKeyState, a0 secondKeyState, a0 firstExtraState, a0 secondExtraState) {
        this.viewModel = planViewModel;
        this.amount = amount;
        this.firstKeyState = firstKeyState;
        this.secondKeyState = secondKeyState;
        this.firstExtraState = firstExtraState;
        this.secondExtraState = secondExtraState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        g0.l composer = (g0.l) obj;
        if ((((Number) obj2).intValue() & 3) != 2 || !((I_2) composer).E()) {
            I_2 composerImpl = (I_2) composer;
            composerImpl.b0(-1224400529);
            PlanViewModel planViewModel = this.viewModel;
            // The non-short-circuit | runs every comparison on each pass. firstExtraState and
            // secondExtraState are captured by the action but are not keys, so replacing only
            // those keeps the earlier action.
            boolean zChanged = composerImpl.h(planViewModel) | composerImpl.d(this.amount) | composerImpl.f(this.firstKeyState) | composerImpl.f(this.secondKeyState);
            Object objRememberedValue = composerImpl.P();
            // The action is recreated only when one of its keys changed.
            if (zChanged || objRememberedValue == g0.k.a) {
                objRememberedValue = new ChargeAction(planViewModel, this.amount, this.firstExtraState, this.firstKeyState, this.secondKeyState, this.secondExtraState);
                composerImpl.m0(objRememberedValue);
            }
            Function0 onClick = (Function0) objRememberedValue;
            composerImpl.p(false);
            f3_2.p(onClick, null, false, null, null, null, RewardsScreenSingletons.lambdaWarning, composer, 805306368, 510);
        } else {
            ((I_2) composer).V();
        }
        return Unit.INSTANCE;
    }
}
