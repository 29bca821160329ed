/*
 * Collects String values from a flow and passes each one, with the continuation, to i4_2.b on the
 * stored target. All three switch paths do the same thing, so kind does not change behaviour.
 */
package app.library;

import player.i4_2;

public final class QueryCollector implements kotlinx.coroutines.flow.FlowCollector {
    public final int kind;
    public final i4_2 target;

    public QueryCollector(i4_2 queue, int i) {
        this.kind = i;
        this.target = queue;
    }

    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        String query;
        Object result;
        switch (this.kind) {
            case 0:
                query = (String) obj;
                result = i4_2.b(target, query, continuation);
                // COROUTINE_SUSPENDED is returned as is, so the collector suspends; any other
                // result becomes Unit.INSTANCE. A non-String value throws ClassCastException.
                return result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result : kotlin.Unit.INSTANCE;
            case 1:
                query = (String) obj;
                result = i4_2.b(target, query, continuation);
                return result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result : kotlin.Unit.INSTANCE;
        }
        query = (String) obj;
        result = i4_2.b(target, query, continuation);
        return result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result : kotlin.Unit.INSTANCE;
    }
}
