/*
 * Stores the resumed value and the label of a suspending ConditionProvider.j call, then calls j
 * again on the same owner to resume it.
 */
package app.ui.pointer;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PointerEventContinuation extends ContinuationImpl {
    public Object result;
    public final ConditionProvider owner;
    public int label;

    public PointerEventContinuation(ConditionProvider handler, ContinuationImpl completion) {
        super(completion);
        this.owner = handler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags this object as resuming, so the re-entered call can tell it from a
        // new one.
        this.label |= Integer.MIN_VALUE;
        return this.owner.j(0L, null, this);
    }
}
