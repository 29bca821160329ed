package runtime.state;

import app.music.ui.ActionRunner;

/**
 * Reports a coroutine failure through the holder first, then forwards it to the parent's handler.
 */
public final class ScopeExceptionHandler extends W7.a_2 implements x9.w_2 {
    public final RememberedScope scope;
    public final v0.e_2 scopeHolder;

    public ScopeExceptionHandler(v0.e_2 scopeHolder, RememberedScope scope) {
        super(x9.v_2.p);
        this.scopeHolder = scopeHolder;
        this.scope = scope;
    }

    @Override
    public final void j(W7.h_2 context, Throwable throwable) throws Throwable {
        v0.e_2 scopeHolder = this.scopeHolder;
        RememberedScope scope = this.scope;
        androidx.fragment.app.Q_2.K(throwable, new ActionRunner(18, scopeHolder, scope));
        // The parent is looked up by the same key passed to super. The throwable is rethrown only
        // if no handler exists.
        x9.w_2 handler = (x9.w_2)scope.parentContext.m0(x9.v_2.p);
        if (handler != null) {
            handler.j(context, throwable);
            return;
        }
        throw throwable;
    }
}
