/*
 * Resume object for MappingCollector.emit: invokeSuspend saves the result and calls emit again
 * with a null value and itself as continuation, so emit can continue after its suspension point.
 */
package app.player.ui;

import app.home.MappingCollector;

public final class FlowEmitCollectContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final MappingCollector flowCollector;

    public FlowEmitCollectContinuation(MappingCollector mappingCollector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.flowCollector = mappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label tells the re-entered emit that this is a resume, not a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.flowCollector.emit(null, this);
    }
}
