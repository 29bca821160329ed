/*
 * Flow that wraps source M_2 and collects it through a new MappingCollector for each collector.
 * The MappingCollector's kind comes from this kind: 0 stays 0, 1 stays 1, 2 becomes 3, and any
 * other value becomes 4. Downstream values therefore reach the given collector only through that
 * MappingCollector.
 */
package app.home;

import kotlinx.coroutines.flow.StateFlow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class StationFlowBuilder implements Flow {
    public final int kind;
    /**
     * Upstream flow. Each collect call starts a separate collection of it with its own
     * MappingCollector around the downstream collector.
     */
    public final M_2 source;

    public StationFlowBuilder(M_2 source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        switch (this.kind) {
            case 0:
                this.source.collect(new MappingCollector(collector, 0), continuation);
                // COROUTINE_SUSPENDED is returned after source.collect, whatever that call
                // returned.
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            case 1:
                this.source.collect(new MappingCollector(collector, 1), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            case 2:
                this.source.collect(new MappingCollector(collector, 3), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            default:
                this.source.collect(new MappingCollector(collector, 4), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
        }
    }
}
