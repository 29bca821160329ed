/*
 * Flow that passes collection on to an upstream CollectSource after wrapping the downstream
 * collector in a MappingCollector. The wrapper's second argument is chosen by index. collect
 * builds the wrapper and starts the upstream collect with the caller's continuation. It then
 * returns either the suspension marker or Unit. index is fixed at construction, so an instance
 * uses the same wrapper setting on every collect.
 */
package app.music.ui;

import kotlin.Unit;
import app.collect.CollectSource;
import app.collect.Flow;
import app.collect.FlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.home.MappingCollector;

public final class IndexedFlow implements Flow {
    /**
     * Selects the MappingCollector setting: 0 to 7 map to 2, 5, 10, 11, 12, 13, 14 and 15; any
     * other value, negatives included, maps to 16.
     */
    public final int index;
    /**
     * Source whose collect receives the wrapped collector; emitting happens there, and this class
     * only adapts the collector passed in.
     */
    public final CollectSource upstream;

    public IndexedFlow(CollectSource collectSource, int i) {
        this.index = i;
        this.upstream = collectSource;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // Example: index 3 builds new MappingCollector(flowCollector, 11), so every upstream value
        // reaches flowCollector through that wrapper.
        switch (this.index) {
            case 0:
                MappingCollector mappingCollector = new MappingCollector(flowCollector, 2);
                Object collect = this.upstream.collect(mappingCollector, continuation);
                // If upstream suspended, the COROUTINE_SUSPENDED marker must go back unchanged so
                // the caller suspends too; any other return means collection finished, which is
                // reported as Unit.
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
            case 1:
                MappingCollector mappingCollector2 = new MappingCollector(flowCollector, 5);
                Object collect2 = this.upstream.collect(mappingCollector2, continuation);
                return collect2 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect2 : Unit.INSTANCE;
            case 2:
                MappingCollector mappingCollector3 = new MappingCollector(flowCollector, 10);
                Object collect3 = this.upstream.collect(mappingCollector3, continuation);
                return collect3 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect3 : Unit.INSTANCE;
            case 3:
                MappingCollector mappingCollector4 = new MappingCollector(flowCollector, 11);
                Object collect4 = this.upstream.collect(mappingCollector4, continuation);
                return collect4 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect4 : Unit.INSTANCE;
            case 4:
                MappingCollector mappingCollector5 = new MappingCollector(flowCollector, 12);
                Object collect5 = this.upstream.collect(mappingCollector5, continuation);
                return collect5 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect5 : Unit.INSTANCE;
            case 5:
                MappingCollector mappingCollector6 = new MappingCollector(flowCollector, 13);
                Object collect6 = this.upstream.collect(mappingCollector6, continuation);
                return collect6 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect6 : Unit.INSTANCE;
            case 6:
                MappingCollector mappingCollector7 = new MappingCollector(flowCollector, 14);
                Object collect7 = this.upstream.collect(mappingCollector7, continuation);
                return collect7 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect7 : Unit.INSTANCE;
            case 7:
                MappingCollector mappingCollector8 = new MappingCollector(flowCollector, 15);
                Object collect8 = this.upstream.collect(mappingCollector8, continuation);
                return collect8 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect8 : Unit.INSTANCE;
            default:
                MappingCollector mappingCollector9 = new MappingCollector(flowCollector, 16);
                Object collect9 = this.upstream.collect(mappingCollector9, continuation);
                return collect9 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect9 : Unit.INSTANCE;
        }
    }
}
