/*
 * Runs a block in a coroutine tied to remember callbacks and acts as that coroutine's exception
 * handler. onRemembered cancels any earlier job and starts the block in scope. onForgotten and
 * onAbandoned cancel the job with ScopeLeftException and drop it. Failures reach handleException,
 * which reports them and then defers to the parent's handler or rethrows.
 */
package runtime.state;

import app.music.ui.ActionRunner;

import java.util.concurrent.CancellationException;

public final class CoroutineObserver implements RememberObserver, kotlinx.coroutines.CoroutineExceptionHandler {
    public final kotlin.coroutines.CoroutineContext parent;
    public final kotlin.jvm.functions.Function2 block;
    public kotlinx.coroutines.Job job;
    public final kotlinx.coroutines.CoroutineScope scope;

    public CoroutineObserver(kotlin.coroutines.CoroutineContext parentContext, kotlin.jvm.functions.Function2 block) {
        this.parent = parentContext;
        this.block = block;
        // This element uses the CoroutineExceptionHandler key, so adding it replaces any handler
        // from parentContext for coroutines in scope. That is why handleException looks up the
        // parent's handler in parent.
        this.scope = x9.A_2.a(parentContext.plus(this));
    }

    @Override
    public final Object fold(Object initial, kotlin.jvm.functions.Function2 operation) {
        // As a single element, fold applies the operation once, with this as the only element.
        return operation.invoke(initial, this);
    }

    @Override
    public final kotlin.coroutines.CoroutineContext minusKey(kotlin.coroutines.CoroutineContext.Key key) {
        return kotlin.coroutines.CoroutineContext.Element.DefaultImpls.minusKey(this, key);
    }

    @Override
    public final void onRemembered() {
        kotlinx.coroutines.Job previousJob = this.job;

        if (previousJob != null) {
            CancellationException exception = new CancellationException("Old job was still running!");
            // initCause(null) sets the cause to none; Java allows initCause only once per
            // throwable, so the cause cannot be set later.
            exception.initCause(null);
            previousJob.cancel(exception);
        }

        kotlin.jvm.functions.Function2 currentBlock = this.block;
        kotlinx.coroutines.CoroutineScope coroutineScope = this.scope;
        // The job that x9.A_2.w returns for the block in scope is kept, so that a later callback
        // can cancel it.
        this.job = x9.A_2.w(coroutineScope, null, null, currentBlock, 3);
    }

    @Override
    public final void onForgotten() {
        kotlinx.coroutines.Job job = this.job;
        if (job != null) {
            job.cancel(new ScopeLeftException(1));
        }
        this.job = null;
    }

    @Override
    public final void onAbandoned() {
        kotlinx.coroutines.Job job = this.job;
        if (job != null) {
            job.cancel(new ScopeLeftException(1));
        }
        this.job = null;
    }

    @Override
    public final kotlin.coroutines.CoroutineContext.Key getKey() {
        return kotlinx.coroutines.CoroutineExceptionHandler.Key;
    }

    @Override
    public final void handleException(kotlin.coroutines.CoroutineContext context, Throwable throwable) throws Throwable {
        // The report through Q_2.K happens only when the failing context holds a v0.e_2.q element.
        v0.e_2 scopeHolder = (v0.e_2)context.get(v0.e_2.q);

        if (scopeHolder != null) {
            androidx.fragment.app.Q_2.K(throwable, new ActionRunner(18, scopeHolder, this));
        }

        kotlinx.coroutines.CoroutineExceptionHandler parentHandler = (kotlinx.coroutines.CoroutineExceptionHandler)this.parent.get(kotlinx.coroutines.CoroutineExceptionHandler.Key);
        
        if (parentHandler != null) {
            parentHandler.handleException(context, throwable);
        } else {
            // Without a parent handler, the throwable is rethrown to the caller.
            throw throwable;
        }
    }

    @Override
    public final kotlin.coroutines.CoroutineContext plus(kotlin.coroutines.CoroutineContext context) {
        return kotlin.coroutines.CoroutineContext.Element.DefaultImpls.plus(this, context);
    }

    @Override
    public final kotlin.coroutines.CoroutineContext.Element get(kotlin.coroutines.CoroutineContext.Key key) {
        return kotlin.coroutines.CoroutineContext.Element.DefaultImpls.get(this, key);
    }
}
