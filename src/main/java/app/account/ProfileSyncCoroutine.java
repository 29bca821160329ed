/*
 * A coroutine body that checks the login state once and, if it reports success, navigates the
 * NavHostController to the "auth_profiles" route. invoke builds a fresh instance through create
 * and runs invokeSuspend on it directly, returning Unit. create copies the controller and the
 * state into the new instance and ignores its value argument.
 */
package app.account;

import androidx.navigation.NavHostController;

import kotlin.Unit;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function2;

import h1.NavigationLambda;

import kotlinx.coroutines.CoroutineScope;

public final class ProfileSyncCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final NavHostController store;
    public final MutableState profileState;

    public ProfileSyncCoroutine(NavHostController store, MutableState profileState, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.store = store;
        this.profileState = profileState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        MutableState profileState = this.profileState;
        return new ProfileSyncCoroutine(this.store, profileState, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ProfileSyncCoroutine coroutine = (ProfileSyncCoroutine) create((CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result carries a failure, before any state is read.
        kotlin.ResultKt.throwOnFailure(result);
        int stableFlags = AuthScreenKt.stableFlags;
        // Open the profile picker once login succeeded
        if (((LoginState) this.profileState.getValue()).isSuccess) {
            NavigationLambda navOptions = new NavigationLambda(29);
            this.store.navigate("auth_profiles", navOptions);
        }
        return Unit.INSTANCE;
    }
}
