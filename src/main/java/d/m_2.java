/*
 * Coroutine body run with an l callback and a flag q that always ends by passing q to the
 * callback's f(boolean). invoke builds a fresh copy, runs it once with Unit and returns Unit
 * whatever the body yields.
 */
package d;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

public final class m_2 extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final l p;

    public final boolean q;

    public m_2(l owner, boolean enable, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        p = owner;
        q = enable;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new m_2(p, q, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        m_2 task = (m_2) create((CoroutineScope) p1, (kotlin.coroutines.Continuation) p2);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspendReturn = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        l owner = this.p;
        boolean enable = this.q;
        // When disabling while enabled and no gesture is in progress, cancel the pending job.
        if (!enable && !owner.g && owner.a) {
            H2.f_2 job = owner.f;
            if (job != null) {
                job.c();
            }
        }
        // Runs for both values of q; when q is true this is the only effect.
        owner.f(enable);
        return Unit.INSTANCE;
    }
}
