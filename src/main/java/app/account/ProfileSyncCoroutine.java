package app.account;

import J3.K_2;

import S7.r;

import runtime.state.a0;

import g8.n_2;

import h1.NavigationLambda;

import x9.y_2;

/**
 * Navigates to the auth_profiles route when the observed login state reports success. Otherwise it
 * finishes with no side effect.
 */
public final class ProfileSyncCoroutine extends Y7.i_2 implements n_2 {
    public final K_2 store;
    public final a0 profileState;

    public ProfileSyncCoroutine(K_2 store, a0 profileState, W7.c_2 continuation) {
        super(2, continuation);
        this.store = store;
        this.profileState = profileState;
    }

    @Override
    public final W7.c_2 create(Object value, W7.c_2 continuation) {
        a0 profileState = this.profileState;
        return new ProfileSyncCoroutine(this.store, profileState, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // invoke runs the body directly and always returns Unit. This holds because invokeSuspend
        // always returns r.a and never the suspended marker.
        ProfileSyncCoroutine coroutine = (ProfileSyncCoroutine) create((y_2) scope, (W7.c_2) continuation);
        r unit = r.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        X7.a_2 suspended = X7.a_2.COROUTINE_SUSPENDED;
        a.a_2.O(result);
        int stableFlags = AuthScreenKt.stableFlags;
        // Open the profile picker once login succeeded
        if (((LoginState) this.profileState.getValue()).isSuccess) {
            // The options object is handed to m together with the route string. Keep the two
            // together when changing the destination.
            NavigationLambda navOptions = new NavigationLambda(29);
            this.store.m(navOptions, "auth_profiles");
        }
        return r.a;
    }
}
