package app.ui.pointer;

import Y7.c_2;

public final class PointerEventContinuation extends c_2 {
    public Object result;
    public final ConditionProvider owner;
    public int label;

    public PointerEventContinuation(ConditionProvider handler, c_2 completion) {
        super(completion);
        // owner receives the j call each time this frame resumes.
        this.owner = handler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit on label flags the resumed state for j.
        this.label |= Integer.MIN_VALUE;
        return this.owner.j(0L, null, this);
    }
}
