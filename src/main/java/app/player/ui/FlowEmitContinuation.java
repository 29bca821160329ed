/*
 * Continuation for MappingCollector.emit that, when resumed, stores the incoming result and
 * re-enters emit with null as the value and itself as the continuation.
 */
package app.player.ui;

import app.home.MappingCollector;

public final class FlowEmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final MappingCollector flowCollector;

    public FlowEmitContinuation(MappingCollector mappingCollector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.flowCollector = mappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Or'ing in Integer.MIN_VALUE marks the call as a resume while leaving the lower bits of
        // label as they were.
        this.label |= Integer.MIN_VALUE;
        return this.flowCollector.emit(null, this);
    }
}
