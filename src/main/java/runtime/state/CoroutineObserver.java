package runtime.state;

import app.music.ui.ActionRunner;

import java.util.concurrent.CancellationException;

/**
 * While remembered, runs block in its own scope. It is also the scope's exception handler, so it
 * must forward failures.
 */
public final class CoroutineObserver implements RememberObserver, x9.w_2 {
    public final W7.h_2 parent;
    public final g8.Function2 block;
    public x9.s0_2 job;
    public final C9.c_2 scope;

    public CoroutineObserver(W7.h_2 parentContext, g8.Function2 block) {
        this.parent = parentContext;
        this.block = block;
        this.scope = x9.A_2.a(parentContext.l(this));
    }

    @Override
    public final Object I(g8.Function2 operation, Object initial) {
        return operation.invoke(initial, this);
    }

    @Override
    public final W7.h_2 K(W7.g_2 key) {
        return O9.d_2.D(this, key);
    }

    @Override
    public final void onRemembered() {
        // A repeated onRemembered cancels the earlier job first, so at most one job from this
        // observer runs.
        x9.l0_2 previousJob = this.job;

        if (previousJob != null) {
            CancellationException exception = new CancellationException("Old job was still running!");
            exception.initCause(null);
            previousJob.f(exception);
        }

        g8.Function2 currentBlock = this.block;
        C9.c_2 coroutineScope = this.scope;
        // Every launch uses the same scope created in the constructor.
        this.job = x9.A_2.w(coroutineScope, null, null, currentBlock, 3);
    }

    @Override
    public final void onForgotten() {
        x9.l0_2 job = this.job;
        if (job != null) {
            // Forgetting cancels and drops the job, so a later onRemembered starts fresh.
            // Abandoning behaves the same.
            job.t(new ScopeLeftException(1));
        }
        this.job = null;
    }

    @Override
    public final void onAbandoned() {
        x9.l0_2 job = this.job;
        if (job != null) {
            job.t(new ScopeLeftException(1));
        }
        this.job = null;
    }

    @Override
    public final W7.g_2 getKey() {
        // Uses the same key looked up in the parent. Without explicit forwarding, the parent's
        // handler would not be reached.
        return x9.v_2.p;
    }

    @Override
    public final void j(W7.h_2 context, Throwable throwable) throws Throwable {
        // A holder is optional. If the failing context has none, reporting is skipped.
        v0.e_2 scopeHolder = (v0.e_2)context.m0(v0.e_2.q);

        if (scopeHolder != null) {
            androidx.fragment.app.Q_2.K(throwable, new ActionRunner(18, scopeHolder, this));
        }

        x9.w_2 parentHandler = (x9.w_2)this.parent.m0(x9.v_2.p);
        
        // The throwable is rethrown when the parent has no handler, so failures never vanish
        // silently.
        if (parentHandler != null) {
            parentHandler.j(context, throwable);
        } else {
            throw throwable;
        }
    }

    @Override
    public final W7.h_2 l(W7.h_2 context) {
        return O9.d_2.G(this, context);
    }

    @Override
    public final W7.f_2 m0(W7.g_2 key) {
        return O9.d_2.q(this, key);
    }
}
