/*
 * Continuation for MappingCollector.emit. It stores the value it is resumed with, then calls emit
 * again with itself. Before that call it sets the sign bit of label, which in the Kotlin coroutine
 * convention marks the call as a resumption rather than a fresh emit.
 */
package app.home;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StationCollectContinuation extends ContinuationImpl {
    /**
     * Result delivered on resumption, kept so emit can read it after re-entry.
     */
    public Object result;
    public int label;
    public final MappingCollector owner;

    public StationCollectContinuation(MappingCollector mappingCollector, Continuation continuation) {
        super(continuation);
        this.owner = mappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit((Object) null, this);
    }
}
