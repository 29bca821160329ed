/*
 * Holds the resumed value and the label for a suspending call to e_2.g, and on resumption calls
 * e_2.g again with itself as the continuation.
 */
package app.continuations;

import app.ui.pointer.ConditionProvider;

import app.ui.util.e_2;

public final class SuspendResultContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public ConditionProvider node;
    public int label;

    public SuspendResultContinuation(kotlin.coroutines.Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label tells the re-entered function that this object is
        // resuming.
        this.label |= Integer.MIN_VALUE;
        return e_2.g(null, this);
    }
}
