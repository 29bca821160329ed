/*
 * Holds resumption state for a suspended UpdateManager.installUpdate call. invokeSuspend stores
 * the resumed value in result and sets the sign bit of suspendState with Integer.MIN_VALUE,
 * leaving the lower bits unchanged. It then calls installUpdate again with null for both other
 * arguments and this object.
 */
package app.ui.compat;

import android.content.Context;

public final class ContextSuspendContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Context context;
    public Object result;
    public final UpdateManager owner;
    public int suspendState;

    public ContextSuspendContinuation(UpdateManager updateManager, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = updateManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.suspendState |= Integer.MIN_VALUE;
        UpdateManager updateManager = this.owner;
        return updateManager.installUpdate(null, null, this);
    }
}
