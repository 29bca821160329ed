/*
 * Continuation used by MappingCollector.emit: on resume it keeps the result and calls emit(null,
 * this), so the same collector carries on from where it left off.
 */
package app.player.ui;

import app.home.MappingCollector;

public final class FlowEmitLoopContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final MappingCollector flowCollector;

    public FlowEmitLoopContinuation(MappingCollector mappingCollector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.flowCollector = mappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit flags the re-entry as a resume; the lower bits of label stay
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.flowCollector.emit(null, this);
    }
}
