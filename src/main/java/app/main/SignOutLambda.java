/*
 * Suspend lambda that checks the captured alreadyLoggedIn state. When it is true, the lambda sets
 * the view model's profileClearedFlow to false and navigates to app_auth with a D_2 built from 17;
 * when it is false, nothing happens. invoke copies the lambda through create and runs
 * invokeSuspend directly with Unit, returning Unit.
 */
package app.main;

import androidx.navigation.NavHostController;

import androidx.compose.runtime.MutableState;

import x.D_2;

public final class SignOutLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final MutableState $alreadyLoggedIn$delegate;
    public final NavHostController $navigator;
    public final AppViewModel $viewModel;

    public SignOutLambda(AppViewModel appViewModel, NavHostController navigator, MutableState mutableState, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$viewModel = appViewModel;
        this.$navigator = navigator;
        this.$alreadyLoggedIn$delegate = mutableState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new SignOutLambda(this.$viewModel, this.$navigator, this.$alreadyLoggedIn$delegate, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SignOutLambda signOutLambda = (SignOutLambda) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        signOutLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        // The state must hold a Boolean; a null value throws on unboxing, and any other type
        // throws on the cast.
        if (((Boolean) this.$alreadyLoggedIn$delegate.getValue()).booleanValue()) {
            kotlinx.coroutines.flow.MutableStateFlow profileClearedFlow = this.$viewModel.profileClearedFlow;
            // A MutableStateFlow that already holds false treats this as no change and emits
            // nothing new.
            profileClearedFlow.setValue(Boolean.FALSE);
            this.$navigator.navigate("app_auth", new D_2(17));
        }
        return kotlin.Unit.INSTANCE;
    }
}
