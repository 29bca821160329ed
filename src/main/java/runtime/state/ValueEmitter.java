/*
 * Flow collector that writes each emitted value into target.setValue and returns Unit without
 * suspending; every mode behaves the same.
 */
package runtime.state;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import A9.FlowCollector;

public final class ValueEmitter implements FlowCollector {
    public final int mode;
    public final FeaturedCardHolder target;

    public ValueEmitter(FeaturedCardHolder target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object emit(Object unit, Continuation continuation) {
        // Modes 1 and 2 take their own branch but perform the same write as the default.
        switch (mode) {
            case 1:
            case 2: {
                target.setValue(unit);
                return Unit.INSTANCE;
            }
            default:
                target.setValue(unit);
                return Unit.INSTANCE;
        }

    }
}
