/*
 * Continuation that MappingCollector.emit uses for suspension. On resumption it records the result
 * and sets label's top bit with Integer.MIN_VALUE. It then calls emit again with itself so that
 * emit can pick up from its saved label.
 */
package app.home;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StationEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final MappingCollector owner;

    public StationEmitContinuation(MappingCollector mappingCollector, Continuation continuation) {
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
