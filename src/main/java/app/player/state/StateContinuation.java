/*
 * Stores the state of a suspended SharedUtils.safeApiCall; on resume it saves the result and calls
 * safeApiCall again with itself and two nulls.
 */
package app.player.state;

import app.network.error.ErrorHandler;

import app.common.SharedUtils;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateContinuation extends ContinuationImpl {
    public ErrorHandler source;
    public Object result;
    /**
     * invokeSuspend sets only the top bit; the lower bits keep their value.
     */
    public int label;

    public StateContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the continuation as resumed before re-entering the suspend function
        this.label |= 0x80000000;
        return SharedUtils.safeApiCall(null, null, this);
    }
}
