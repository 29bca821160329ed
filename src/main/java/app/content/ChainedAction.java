/*
 * Runs first and then second, and returns Unit. Variants 0 to 5 and the default branch make the
 * same two calls in the same order, so the variant value never changes what happens.
 */
package app.content;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/* Runs two actions one after the other. */
public final class ChainedAction implements Function0 {
    public final int variant;
    /**
     * Always called before second. If it throws, second is not run and the exception reaches the
     * caller.
     */
    public final Function0 first;
    public final Function0 second;

    /**
     * The variant is stored but has no effect on invoke.
     */
    public ChainedAction(Function0 first, Function0 second, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                first.invoke();
                second.invoke();
                return Unit.INSTANCE;
            case 1:
                first.invoke();
                second.invoke();
                return Unit.INSTANCE;
            case 2:
                first.invoke();
                second.invoke();
                return Unit.INSTANCE;
            case 3:
                first.invoke();
                second.invoke();
                return Unit.INSTANCE;
            case 4:
                first.invoke();
                second.invoke();
                return Unit.INSTANCE;
            case 5:
                first.invoke();
                second.invoke();
                return Unit.INSTANCE;
            default:
                first.invoke();
                second.invoke();
                return Unit.INSTANCE;
        }
    }
}
