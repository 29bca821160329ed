/*
 * Holds resumption state for a suspended UpdateManager.checkAutomatically call. invokeSuspend
 * saves the resumed value in result and sets the sign bit of suspendState. It then calls
 * checkAutomatically again with this object and returns its result.
 */
package app.ui.compat;

public final class ScreenSuspendContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int suspendState;
    public final UpdateManager owner;

    public ScreenSuspendContinuation(UpdateManager updateManager, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = updateManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.suspendState |= Integer.MIN_VALUE;
        UpdateManager updateManager = this.owner;
        return updateManager.checkAutomatically(this);
    }
}
