/*
 * Holds resumption state for a suspended UpdateManager.checkManually call. invokeSuspend records
 * the resumed value and sets the sign bit of suspendState. It then calls checkManually again with
 * this object and returns whatever that call returns.
 */
package app.ui.compat;

public final class ViewSuspendContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public UpdateManager helper;
    public Object result;
    public final UpdateManager owner;
    public int suspendState;

    public ViewSuspendContinuation(UpdateManager updateManager, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = updateManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.suspendState |= Integer.MIN_VALUE;
        UpdateManager updateManager = this.owner;
        return updateManager.checkManually(this);
    }
}
