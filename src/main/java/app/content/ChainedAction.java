package app.content;

import base.UnitValue;

import function.Lambda0;

/* Runs two actions one after the other. */
public final class ChainedAction implements Lambda0 {
    public final int variant;
    public final Lambda0 first;
    public final Lambda0 second;

    public ChainedAction(Lambda0 first, Lambda0 second, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        // Every variant, unknown ones included, behaves the same. It runs first, then second, and
        // returns the unit value.
        switch (this.variant) {
            case 0:
                // Java runs these calls in order, so if first throws, second never runs and the
                // exception propagates.
                first.invoke();
                second.invoke();
                return UnitValue.INSTANCE;
            case 1:
                first.invoke();
                second.invoke();
                return UnitValue.INSTANCE;
            case 2:
                first.invoke();
                second.invoke();
                return UnitValue.INSTANCE;
            case 3:
                first.invoke();
                second.invoke();
                return UnitValue.INSTANCE;
            case 4:
                first.invoke();
                second.invoke();
                return UnitValue.INSTANCE;
            case 5:
                first.invoke();
                second.invoke();
                return UnitValue.INSTANCE;
            default:
                first.invoke();
                second.invoke();
                return UnitValue.INSTANCE;
        }
    }
}
