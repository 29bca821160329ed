/*
 * Holds the resumed value, the label and a Job slot for a suspending ConditionProvider.f call, and
 * calls f again on the same node to resume it.
 */
package app.ui.pointer;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.Job;

public final class PointerWaitContinuation extends ContinuationImpl {
    public Job job;
    public final ConditionProvider node;
    public Object result;
    public int label;

    public PointerWaitContinuation(ConditionProvider handler, kotlin.coroutines.jvm.internal.BaseContinuationImpl completion) {
        super(completion);
        this.node = handler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this object as resuming, so the re-entered f can tell it from a first
        // call.
        this.label |= Integer.MIN_VALUE;
        return this.node.f(0L, null, this);
    }
}
