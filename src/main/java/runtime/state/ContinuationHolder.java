/*
 * Keeps a continuation and a job function: a() clears both, and b() resumes the continuation with
 * the throwable as a failure when one is held.
 */
package runtime.state;

import kotlin.ResultKt;

public final class ContinuationHolder extends q0.b_2 {
    public x9.k continuation;
    public kotlin.jvm.functions.Function1 job;

    @Override
    public final void a() {
        this.job = null;
        this.continuation = null;
    }

    @Override
    public final void b(Throwable throwable) {
        x9.k cont = this.continuation;
        if (cont != null) {
            Object failure = ResultKt.createFailure(throwable);
            cont.resumeWith(failure);
        }
    }
}
