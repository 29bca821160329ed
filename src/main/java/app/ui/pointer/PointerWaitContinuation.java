package app.ui.pointer;

import Y7.c_2;

import x9.s0_2;

public final class PointerWaitContinuation extends c_2 {
    public s0_2 job;
    public final ConditionProvider node;
    public Object result;
    public int label;

    public PointerWaitContinuation(ConditionProvider handler, Y7.a_2 completion) {
        super(completion);
        // node is the handler that f is called on when this frame resumes.
        this.node = handler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label marks a resumed call before control re-enters f.
        this.label |= Integer.MIN_VALUE;
        return this.node.f(0L, null, this);
    }
}
