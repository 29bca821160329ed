package app.main;

import J3.K_2;

import runtime.state.a0;

import x.D_2;

/**
 * Effect body that, only when already logged in, clears the profile flag and moves to the auth
 * route.
 */
public final class SignOutLambda extends Y7.i_2 implements g8.n_2 {
    public final a0 $alreadyLoggedIn$delegate;
    public final K_2 $navigator;
    public final AppViewModel $viewModel;

    public SignOutLambda(AppViewModel appViewModel, K_2 navigator, a0 mutableState, W7.c_2 continuation) {
        super(2, continuation);
        this.$viewModel = appViewModel;
        this.$navigator = navigator;
        this.$alreadyLoggedIn$delegate = mutableState;
    }

    @Override
    public final W7.c_2 create(Object obj, W7.c_2 continuation) {
        return new SignOutLambda(this.$viewModel, this.$navigator, this.$alreadyLoggedIn$delegate, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a new instance for the given continuation and runs its body at once,
        // always returning unit.
        SignOutLambda signOutLambda = (SignOutLambda) create((x9.y_2) obj, (W7.c_2) obj2);
        S7.r unit = S7.r.a;
        signOutLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a.a_2.O(obj);
        if (((Boolean) this.$alreadyLoggedIn$delegate.getValue()).booleanValue()) {
            A9.c0_2 profileClearedFlow = this.$viewModel.profileClearedFlow;
            profileClearedFlow.i(null, Boolean.FALSE);
            this.$navigator.m(new D_2(17), "app_auth");
        }
        return S7.r.a;
    }
}
