package d;

import S7.r;

import x9.y_2;

/**
 * Coroutine that applies an enable change to l, cancelling its job first when needed.
 */
public final class m_2 extends Y7.i_2 implements g8.n_2 {

    public final l p;

    public final boolean q;

    public m_2(l owner, boolean enable, W7.c_2 completion) {
        super(2, completion);
        p = owner;
        q = enable;
    }

    @Override
    public final W7.c_2 create(Object value, W7.c_2 completion) {
        return new m_2(p, q, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        m_2 task = (m_2) create((y_2) p1, (W7.c_2) p2);
        r unit = r.a;
        // The body never suspends, so its result is discarded and Unit returned.
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        X7.a_2 suspendReturn = X7.a_2.COROUTINE_SUSPENDED;
        a.a_2.O(obj);
        l owner = this.p;
        boolean enable = this.q;
        // When disabling while enabled and no gesture is in progress, cancel the pending job.
        if (!enable && !owner.g && owner.a) {
            H2.f_2 job = owner.f;
            if (job != null) {
                job.c();
            }
        }
        // Runs after the cancellation, so the job is already stopped when the state changes.
        owner.f(enable);
        return r.a;
    }
}
