/*
 * Resume point for a suspended MappingCollector.emit call. It stores the incoming result, flags
 * label and re-enters emit with itself as the continuation.
 */
package app.ui2;

import app.home.MappingCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowEmitContinuation3 extends ContinuationImpl {
    public Object result;
    public int label;
    public final MappingCollector $flow;

    public FlowEmitContinuation3(MappingCollector mappingCollector, Continuation continuation) {
        super(continuation);
        this.$flow = mappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The value argument is null, so only this object's result and label carry state into the
        // call.
        return this.$flow.emit(null, this);
    }
}
