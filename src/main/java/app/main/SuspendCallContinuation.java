/*
 * Continuation for a suspend call on an A9.z_2: on resume it stores the incoming result in result
 * and calls a on that object, passing null and this continuation.
 */
package app.main;

public final class SuspendCallContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    /**
     * Only the sign bit of label is changed here; the lower bits are left as they were.
     */
    public int label;
    public Object result;
    public final A9.z_2 this$0;

    public SuspendCallContinuation(A9.z_2 collector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the continuation as resumed before re-entering the suspend call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.a(null, this);
    }
}
