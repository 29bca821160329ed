/*
 * Suspend lambda that, run in a coroutine scope, reads the state from the p_2 held by its captured
 * r and either passes that r to a or cancels the scope's coroutine context. create builds a fresh
 * instance around the same r and keeps the scope in p, which invokeSuspend reads back.
 */
package androidx.lifecycle;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import coroutines.CoroutineBuilders;
import coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

public final class q_2 extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object p;
    public final r q;

    public q_2(r scopeImpl, Continuation continuation) {
        super(2, continuation);
        this.q = scopeImpl;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        q_2 lambda = new q_2(this.q, continuation);
        lambda.p = obj;
        return lambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        q_2 lambda = (q_2) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // invokeSuspend has no suspension point, so the body finishes here and Unit is returned
        // directly.
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.p;
        r scopeImpl = this.q;
        p_2 lifecycle = scopeImpl.p;
        // A compareTo result of zero or more means the state ranks at or after INITIALIZED; any
        // earlier state cancels the scope with no cause.
        if (lifecycle.b().compareTo(o_2.INITIALIZED) >= 0) {
            lifecycle.a(scopeImpl);
        } else {
            CoroutineBuilders.cancel(coroutineScope.getCoroutineContext(), null);
        }
        return Unit.INSTANCE;
    }
}
