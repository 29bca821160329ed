/*
 * Resume frame for MappingCollector.emit: on resume it stores the result, flags label and calls
 * emit again with itself.
 */
package app.music.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.home.MappingCollector;

public final class CollectContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final MappingCollector upstream;

    public CollectContinuation(MappingCollector mappingCollector, Continuation continuation) {
        super(continuation);
        this.upstream = mappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE sets the sign bit but keeps the lower bits, so a label of 1
        // becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.upstream.emit(null, this);
    }
}
