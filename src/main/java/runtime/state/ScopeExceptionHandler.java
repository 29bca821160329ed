/*
 * Exception handler for a remembered scope's coroutines. Each failure is reported through Q_2.K
 * with the scope holder and scope. It is then passed to the handler in the scope's parent context,
 * or rethrown when there is none.
 */
package runtime.state;

import app.music.ui.ActionRunner;

public final class ScopeExceptionHandler extends kotlin.coroutines.AbstractCoroutineContextElement implements kotlinx.coroutines.CoroutineExceptionHandler {
    public final RememberedScope scope;
    public final v0.e_2 scopeHolder;

    public ScopeExceptionHandler(v0.e_2 scopeHolder, RememberedScope scope) {
        super(kotlinx.coroutines.CoroutineExceptionHandler.Key);
        this.scopeHolder = scopeHolder;
        this.scope = scope;
    }

    @Override
    public final void handleException(kotlin.coroutines.CoroutineContext context, Throwable throwable) throws Throwable {
        v0.e_2 scopeHolder = this.scopeHolder;
        RememberedScope scope = this.scope;
        androidx.fragment.app.Q_2.K(throwable, new ActionRunner(18, scopeHolder, scope));
        // The parent handler is looked up in scope.parentContext, not in the failing context,
        // whose handler slot this element fills.
        kotlinx.coroutines.CoroutineExceptionHandler handler = (kotlinx.coroutines.CoroutineExceptionHandler)scope.parentContext.get(kotlinx.coroutines.CoroutineExceptionHandler.Key);
        if (handler != null) {
            handler.handleException(context, throwable);
            return;
        }
        throw throwable;
    }
}
