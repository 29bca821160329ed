/*
 * Continuation that stores the value it is resumed with, marks stateFlags and re-enters the owning
 * CoroutineRunner's execute method, passing itself.
 */
package app.coroutine;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.util.CoroutineRunner;

public final class SuspendCallWrapper extends ContinuationImpl {
    public final CoroutineRunner owner;
    public int stateFlags;
    public Object result;
	public String tag;

    public SuspendCallWrapper(CoroutineRunner owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
		this.result = result;
        // OR-ing Integer.MIN_VALUE sets only the top (sign) bit and leaves the lower bits of
        // stateFlags unchanged.
        stateFlags |= Integer.MIN_VALUE;
        return owner.execute(null, this);
    }
}
