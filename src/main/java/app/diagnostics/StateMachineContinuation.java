/*
 * Resume point for DiagnosticsReporter.flushEvents: savedTime and pending hold that method's local
 * state across suspensions. Each resume stores the result, sets the sign bit of stateFlags and
 * calls flushEvents again with this same object.
 */
package app.diagnostics;

import java.util.Iterator;

public final class StateMachineContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public long savedTime;
    public Iterator pending;
    public final DiagnosticsReporter owner;
    public Object result;
    public int stateFlags;

    public StateMachineContinuation(DiagnosticsReporter diagnosticsReporter, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = diagnosticsReporter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateFlags |= Integer.MIN_VALUE;
        return this.owner.flushEvents(this);
    }
}
