package Y7;

import kotlin.coroutines.Continuation;

/**
 * Compat: stands for kotlin.coroutines.jvm.internal.SuspendLambda, the base of compiled suspend
 * lambdas. It is internal to the stdlib, so Kotlin source extends it through this Java class.
 */
public abstract class i_2 extends kotlin.coroutines.jvm.internal.SuspendLambda {
    @SuppressWarnings("unchecked")
    public i_2(int arity, Continuation<?> completion) {
        super(arity, (Continuation<Object>) completion);
    }

    @Override
    public Continuation<kotlin.Unit> create(Object value, Continuation<?> completion) {
        return super.create(value, completion);
    }
}
