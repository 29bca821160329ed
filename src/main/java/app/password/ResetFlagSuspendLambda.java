package app.password;

import W7.c_2;
import Y7.i_2;
import runtime.state.a0;
import g8.n_2;
import java.util.List;

/**
 * Its invokeSuspend never suspends and always returns S7.r.a.
 */
public final class ResetFlagSuspendLambda extends i_2 implements n_2 {
    public final PasswordViewModel viewModel;
    public final a0 stateA;
    public final a0 stateB;

    public ResetFlagSuspendLambda(PasswordViewModel passwordViewModel, a0 mutableState, a0 mutableState2, c_2 continuation) {
        super(2, continuation);
        this.viewModel = passwordViewModel;
        this.stateA = mutableState;
        this.stateB = mutableState2;
    }

    @Override
    public final c_2 create(Object value, c_2 continuation) {
        // value is ignored; the copy keeps the same view model and both states.
        return new ResetFlagSuspendLambda(this.viewModel, this.stateA, this.stateB, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // scope must be an x9.y_2, or the cast throws ClassCastException.
        return ((ResetFlagSuspendLambda) create((x9.y_2) scope, (c_2) continuation)).invokeSuspend(S7.r.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        X7.a_2 coroutineSingletons = X7.a_2.COROUTINE_SUSPENDED;
        a.a_2.O(result);
        List list = ResellerScreensKt.planOptions;
        a0 mutableState = this.stateA;
        // Once the account was created, close the form and reset the view model
        if (((RevendedorState) mutableState.getValue()).crearOk) {
            // stateB is cleared before resetState runs. When crearOk is false, nothing changes.
            this.stateB.setValue(Boolean.FALSE);
            this.viewModel.resetState();
        }
        return S7.r.a;
    }
}
